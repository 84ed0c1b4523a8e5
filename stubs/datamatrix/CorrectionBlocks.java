/** Stand-in name for zxing's Data Matrix Version.ECBlocks (package-private in zxing). */
package datamatrix;


public final class CorrectionBlocks {
    public final int ecCodewords;
    public final Object blocks;

    public CorrectionBlocks(int ecCodewords, BlockInfo... blocks) {
        this.ecCodewords = ecCodewords;
        this.blocks = blocks;
    }
}
