/** Stand-in name for androidx.emoji2.text.MetadataRepo.Node (private there): a trie over codepoints. */
package glyph;

import android.util.SparseArray;

public class GlyphNode {
    public final SparseArray<GlyphNode> children;
    public GlyphMetadata data;

    public GlyphNode() {
        this(1);
    }

    public GlyphNode(int defaultChildrenSize) {
        this.children = new SparseArray<>(defaultChildrenSize);
    }

    public void put(GlyphMetadata metadata, int start, int end) {
        int codepoint = metadata.getCodepointAt(start);
        GlyphNode node = children.get(codepoint);
        if (node == null) {
            node = new GlyphNode();
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
