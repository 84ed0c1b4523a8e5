/** Stand-in name for zxing's Data Matrix BitMatrixParser (package-private in zxing): the data region and module reads. */
package datamatrix;

import com.google.zxing.FormatException;

import com.google.zxing.common.BitMatrix;


/**
 * Unlike zxing's parser, there is no readCodewords and there are no corner readers; only the
 * data-region extraction and the module and utah reads exist.
 */
public final class BitMatrixParser {
    public final Object mappingBitMatrix;
    public final Object readMappingMatrix;
    public final Object version;

    public BitMatrixParser(BitMatrix bitMatrix) throws FormatException {
        int dimension = bitMatrix.getHeight();
        if (dimension < 8 || dimension > 144 || (dimension & 0x01) != 0) {
            throw FormatException.getFormatInstance();
        }
        SymbolVersion symbolVersion = SymbolVersion.getVersionForDimensions(bitMatrix.getHeight(), bitMatrix.getWidth());
        this.version = symbolVersion;
        BitMatrix mapping = extractDataRegion(symbolVersion, bitMatrix);
        this.mappingBitMatrix = mapping;
        this.readMappingMatrix = new BitMatrix(mapping.getWidth(), mapping.getHeight());
    }

    /** Reads one module, wrapping positions that fall outside the mapping matrix. */
    public boolean readModule(int row, int column, int numRows, int numColumns) {
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 0x07);
        }
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 0x07);
        }
        if (row >= numRows) {
            row -= numRows;
        }
        ((BitMatrix) readMappingMatrix).set(column, row);
        return ((BitMatrix) mappingBitMatrix).get(column, row);
    }

    /** Reads the eight modules of the standard "utah" shape at row, column. */
    public int readUtah(int row, int column, int numRows, int numColumns) {
        int currentByte = 0;
        currentByte = (currentByte << 1) | (readModule(row - 2, column - 2, numRows, numColumns) ? 1 : 0);
        currentByte = (currentByte << 1) | (readModule(row - 2, column - 1, numRows, numColumns) ? 1 : 0);
        currentByte = (currentByte << 1) | (readModule(row - 1, column - 2, numRows, numColumns) ? 1 : 0);
        currentByte = (currentByte << 1) | (readModule(row - 1, column - 1, numRows, numColumns) ? 1 : 0);
        currentByte = (currentByte << 1) | (readModule(row - 1, column, numRows, numColumns) ? 1 : 0);
        currentByte = (currentByte << 1) | (readModule(row, column - 2, numRows, numColumns) ? 1 : 0);
        currentByte = (currentByte << 1) | (readModule(row, column - 1, numRows, numColumns) ? 1 : 0);
        currentByte = (currentByte << 1) | (readModule(row, column, numRows, numColumns) ? 1 : 0);
        return currentByte;
    }

    /** Drops the finder and alignment patterns between data regions. */
    private static BitMatrix extractDataRegion(SymbolVersion version, BitMatrix bitMatrix) {
        int symbolSizeRows = version.symbolSizeRows;
        int symbolSizeColumns = version.symbolSizeColumns;
        if (bitMatrix.getHeight() != symbolSizeRows) {
            throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
        }
        int dataRegionSizeRows = version.dataRegionSizeRows;
        int dataRegionSizeColumns = version.dataRegionSizeColumns;
        int numDataRegionsRow = symbolSizeRows / dataRegionSizeRows;
        int numDataRegionsColumn = symbolSizeColumns / dataRegionSizeColumns;
        int sizeDataRegionRow = numDataRegionsRow * dataRegionSizeRows;
        int sizeDataRegionColumn = numDataRegionsColumn * dataRegionSizeColumns;
        BitMatrix bitMatrixWithoutAlignment = new BitMatrix(sizeDataRegionColumn, sizeDataRegionRow);
        for (int dataRegionRow = 0; dataRegionRow < numDataRegionsRow; ++dataRegionRow) {
            int dataRegionRowOffset = dataRegionRow * dataRegionSizeRows;
            for (int dataRegionColumn = 0; dataRegionColumn < numDataRegionsColumn; ++dataRegionColumn) {
                int dataRegionColumnOffset = dataRegionColumn * dataRegionSizeColumns;
                for (int i = 0; i < dataRegionSizeRows; ++i) {
                    int readRowOffset = dataRegionRow * (dataRegionSizeRows + 2) + 1 + i;
                    int writeRowOffset = dataRegionRowOffset + i;
                    for (int j = 0; j < dataRegionSizeColumns; ++j) {
                        int readColumnOffset = dataRegionColumn * (dataRegionSizeColumns + 2) + 1 + j;
                        if (bitMatrix.get(readColumnOffset, readRowOffset)) {
                            int writeColumnOffset = dataRegionColumnOffset + j;
                            bitMatrixWithoutAlignment.set(writeColumnOffset, writeRowOffset);
                        }
                    }
                }
            }
        }
        return bitMatrixWithoutAlignment;
    }
}
