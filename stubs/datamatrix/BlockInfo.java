/** Stand-in name for zxing's Data Matrix Version.ECB (package-private in zxing): count blocks of dataCodewords. */
package datamatrix;

public final class BlockInfo {
    public final int count;
    public final int dataCodewords;

    public BlockInfo(int count, int dataCodewords) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }
}
