/** Stand-in name for zxing's GeneralAppIdDecoder (package-private there), kept by the expanded RSS decoder. */
package rss;

import com.google.zxing.common.BitArray;

public class GeneralAppIdDecoder {
    public final BitArray information;

    public GeneralAppIdDecoder(BitArray information) {
        this.information = information;
    }
}
