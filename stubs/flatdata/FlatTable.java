/** The part of androidx.emoji2.text.flatbuffer.Table that the merged emoji2 code reads (protected there). */
package flatdata;

import java.nio.ByteBuffer;

public class FlatTable {
    public Object buffer;
    public int position;

    public void assign(int position, ByteBuffer buffer) {
        this.position = position;
        this.buffer = buffer;
    }

    /** The field's offset from the table start, or 0 when the field is absent. */
    public int offset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) buffer;
        int vtable = position - bb.getInt(position);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }

    protected int indirect(int offset) {
        return offset + ((ByteBuffer) buffer).getInt(offset);
    }

    protected int vector(int offset) {
        offset += position;
        return offset + ((ByteBuffer) buffer).getInt(offset) + 4;
    }

    protected int vectorLength(int offset) {
        offset += position;
        offset += ((ByteBuffer) buffer).getInt(offset);
        return ((ByteBuffer) buffer).getInt(offset);
    }
}
