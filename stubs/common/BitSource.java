/** Stand-in name for com.google.zxing.common.BitSource, with its offsets as fields. */
package common;

public final class BitSource {
    private final com.google.zxing.common.BitSource source;
    public int byteOffset;
    public int bitOffset;

    public BitSource(byte[] bytes) {
        this.source = new com.google.zxing.common.BitSource(bytes);
    }

    public int readBits(int numBits) {
        int bits = source.readBits(numBits);
        byteOffset = source.getByteOffset();
        bitOffset = source.getBitOffset();
        return bits;
    }

    public int available() {
        return source.available();
    }
}
