/** Stand-in name for androidx.emoji2.text.flatbuffer.MetadataList (the emoji metadata table). */
package glyphdata;

import java.nio.ByteBuffer;

import flatdata.FlatTable;
import flatdata.MetadataItem;

public class GlyphTable extends FlatTable {
    public GlyphTable(ByteBuffer buffer) {
        buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        assign(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    }

    /** Points item at the list entry j. */
    public MetadataItem list(MetadataItem item, int j) {
        int o = offset(6);
        if (o == 0) {
            return null;
        }
        item.assign(indirect(vector(o) + j * 4), (ByteBuffer) buffer);
        return item;
    }
}
