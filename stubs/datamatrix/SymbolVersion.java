/** Stand-in name for com.google.zxing.datamatrix.decoder.Version, whose block layout zxing keeps package-private. */
package datamatrix;


import com.google.zxing.FormatException;


public final class SymbolVersion {
    private static final SymbolVersion[] VERSIONS = {
        new SymbolVersion(1, 10, 10, 8, 8, new CorrectionBlocks(5, new BlockInfo(1, 3))),
        new SymbolVersion(2, 12, 12, 10, 10, new CorrectionBlocks(7, new BlockInfo(1, 5))),
        new SymbolVersion(3, 14, 14, 12, 12, new CorrectionBlocks(10, new BlockInfo(1, 8))),
        new SymbolVersion(4, 16, 16, 14, 14, new CorrectionBlocks(12, new BlockInfo(1, 12))),
        new SymbolVersion(5, 18, 18, 16, 16, new CorrectionBlocks(14, new BlockInfo(1, 18))),
        new SymbolVersion(6, 20, 20, 18, 18, new CorrectionBlocks(18, new BlockInfo(1, 22))),
        new SymbolVersion(7, 22, 22, 20, 20, new CorrectionBlocks(20, new BlockInfo(1, 30))),
        new SymbolVersion(8, 24, 24, 22, 22, new CorrectionBlocks(24, new BlockInfo(1, 36))),
        new SymbolVersion(9, 26, 26, 24, 24, new CorrectionBlocks(28, new BlockInfo(1, 44))),
        new SymbolVersion(10, 32, 32, 14, 14, new CorrectionBlocks(36, new BlockInfo(1, 62))),
        new SymbolVersion(11, 36, 36, 16, 16, new CorrectionBlocks(42, new BlockInfo(1, 86))),
        new SymbolVersion(12, 40, 40, 18, 18, new CorrectionBlocks(48, new BlockInfo(1, 114))),
        new SymbolVersion(13, 44, 44, 20, 20, new CorrectionBlocks(56, new BlockInfo(1, 144))),
        new SymbolVersion(14, 48, 48, 22, 22, new CorrectionBlocks(68, new BlockInfo(1, 174))),
        new SymbolVersion(15, 52, 52, 24, 24, new CorrectionBlocks(42, new BlockInfo(2, 102))),
        new SymbolVersion(16, 64, 64, 14, 14, new CorrectionBlocks(56, new BlockInfo(2, 140))),
        new SymbolVersion(17, 72, 72, 16, 16, new CorrectionBlocks(36, new BlockInfo(4, 92))),
        new SymbolVersion(18, 80, 80, 18, 18, new CorrectionBlocks(48, new BlockInfo(4, 114))),
        new SymbolVersion(19, 88, 88, 20, 20, new CorrectionBlocks(56, new BlockInfo(4, 144))),
        new SymbolVersion(20, 96, 96, 22, 22, new CorrectionBlocks(68, new BlockInfo(4, 174))),
        new SymbolVersion(21, 104, 104, 24, 24, new CorrectionBlocks(56, new BlockInfo(6, 136))),
        new SymbolVersion(22, 120, 120, 18, 18, new CorrectionBlocks(68, new BlockInfo(6, 175))),
        new SymbolVersion(23, 132, 132, 20, 20, new CorrectionBlocks(62, new BlockInfo(8, 163))),
        new SymbolVersion(24, 144, 144, 22, 22, new CorrectionBlocks(62, new BlockInfo(8, 156), new BlockInfo(2, 155))),
        new SymbolVersion(25, 8, 18, 6, 16, new CorrectionBlocks(7, new BlockInfo(1, 5))),
        new SymbolVersion(26, 8, 32, 6, 14, new CorrectionBlocks(11, new BlockInfo(1, 10))),
        new SymbolVersion(27, 12, 26, 10, 24, new CorrectionBlocks(14, new BlockInfo(1, 16))),
        new SymbolVersion(28, 12, 36, 10, 16, new CorrectionBlocks(18, new BlockInfo(1, 22))),
        new SymbolVersion(29, 16, 36, 14, 16, new CorrectionBlocks(24, new BlockInfo(1, 32))),
        new SymbolVersion(30, 16, 48, 14, 22, new CorrectionBlocks(28, new BlockInfo(1, 49))),
    };

    public final int versionNumber;
    public final int symbolSizeRows;
    public final int symbolSizeColumns;
    public final int dataRegionSizeRows;
    public final int dataRegionSizeColumns;
    public final CorrectionBlocks ecBlocks;
    public final int totalCodewords;

    private SymbolVersion(int versionNumber, int symbolSizeRows, int symbolSizeColumns,
                          int dataRegionSizeRows, int dataRegionSizeColumns, CorrectionBlocks ecBlocks) {
        this.versionNumber = versionNumber;
        this.symbolSizeRows = symbolSizeRows;
        this.symbolSizeColumns = symbolSizeColumns;
        this.dataRegionSizeRows = dataRegionSizeRows;
        this.dataRegionSizeColumns = dataRegionSizeColumns;
        this.ecBlocks = ecBlocks;
        int total = 0;
        for (BlockInfo block : (BlockInfo[]) ecBlocks.blocks) {
            total += block.count * (block.dataCodewords + ecBlocks.ecCodewords);
        }
        this.totalCodewords = total;
    }

    public static SymbolVersion getVersionForDimensions(int numRows, int numColumns) throws FormatException {
        if ((numRows & 0x01) != 0 || (numColumns & 0x01) != 0) {
            throw FormatException.getFormatInstance();
        }
        for (SymbolVersion version : VERSIONS) {
            if (version.symbolSizeRows == numRows && version.symbolSizeColumns == numColumns) {
                return version;
            }
        }
        throw FormatException.getFormatInstance();
    }
}
