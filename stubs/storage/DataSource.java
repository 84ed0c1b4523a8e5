/** Stand-in name for com.google.zxing.common.BitArray (the bits an expanded RSS decoder reads). */
package storage;

import com.google.zxing.common.BitArray;

public class DataSource {
    public final BitArray bits;

    public DataSource(BitArray bits) {
        this.bits = bits;
    }
}
