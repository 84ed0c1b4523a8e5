/** Stand-in name for zxing's GenericGF constants: the Data Matrix field the decoder corrects in. */
package galois;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class ScanDefaults {
    public static final GenericGF DEFAULT_CONFIG = GenericGF.DATA_MATRIX_FIELD_256;

    private ScanDefaults() {
    }
}
