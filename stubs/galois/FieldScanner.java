/** Stand-in name for com.google.zxing.common.reedsolomon.ReedSolomonDecoder (final in zxing): hands on to the real one. */
package galois;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;

public final class FieldScanner {
    private final ReedSolomonDecoder decoder;

    public FieldScanner(GenericGF field) {
        this.decoder = new ReedSolomonDecoder(field);
    }

    public void decode(int[] received, int twoS) throws ReedSolomonException {
        try {
            decoder.decode(received, twoS);
        } catch (com.google.zxing.common.reedsolomon.ReedSolomonException e) {
            throw new ReedSolomonException(e);
        }
    }
}
