/** Stand-in name for androidx.emoji2.text.flatbuffer.MetadataItem (id and codepoints of one emoji). */
package flatdata;

public class MetadataItem extends FlatTable {
    public int id() {
        int o = offset(4);
        return o != 0 ? ((java.nio.ByteBuffer) buffer).getInt(o + position) : 0;
    }

    public int codepoints(int j) {
        int o = offset(16);
        return o != 0 ? ((java.nio.ByteBuffer) buffer).getInt(vector(o) + j * 4) : 0;
    }

    public int codepointsLength() {
        int o = offset(16);
        return o != 0 ? vectorLength(o) : 0;
    }
}
