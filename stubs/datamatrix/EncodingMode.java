/** Stand-in name for the switch map of zxing's Data Matrix DecodedBitStreamParser.Mode (a latch value to its mode). */
package datamatrix;

public final class EncodingMode {
    private EncodingMode() {
    }

    /** 3 C40, 4 Text, 5 ANSI X12, 6 EDIFACT, 7 Base 256 give 2 to 6. */
    public static int modeOf(int mode) {
        return mode - 1;
    }
}
