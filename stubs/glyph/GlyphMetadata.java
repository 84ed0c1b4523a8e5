/** Stand-in name for androidx.emoji2.text.EmojiMetadata (one entry of the metadata table the holder was built from). */
package glyph;

import codebook.dao.DaoHolder;

import flatdata.MetadataItem;

import glyphdata.GlyphTable;

public class GlyphMetadata {
    private final DaoHolder repo;
    private final int index;

    public GlyphMetadata(DaoHolder repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public MetadataItem getItem() {
        // Builds a new MetadataItem per call, where EmojiMetadata reuses a per-thread one.
        return ((GlyphTable) repo.source).list(new MetadataItem(), index);
    }

    public int getId() {
        return getItem().id();
    }

    public int getCodepointAt(int i) {
        return getItem().codepoints(i);
    }

    public int getCodepointsLength() {
        return getItem().codepointsLength();
    }
}
