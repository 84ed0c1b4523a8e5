/** Stand-in name for com.google.crypto.tink.Key as the primitive set holds it, with the empty output prefix. */
package primitive;

import com.google.crypto.tink.Key;

public final class PrimitiveKey {
    public static final byte[] EMPTY_PREFIX = new byte[0];

    public final Key key;

    public PrimitiveKey(Key key) {
        this.key = key;
    }
}
