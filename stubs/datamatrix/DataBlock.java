/** Stand-in name for zxing's Data Matrix DataBlock (package-private in zxing). */
package datamatrix;

/**
 * No getDataBlocks splitter, unlike zxing's.
 */
public final class DataBlock {
    public final int numDataCodewords;
    public final byte[] codewords;

    public DataBlock(int numDataCodewords, byte[] codewords) {
        this.numDataCodewords = numDataCodewords;
        this.codewords = codewords;
    }
}
