/** Stand-in name for com.google.crypto.tink.PrimitiveSet.Entry (its constructor is not public in Tink). */
package primitive;

import app.keyformat.KeyState;
import app.keyformat.PrefixType;

public final class PrimitiveEntry {
    public final Object fullPrimitive;
    public final Object primitive;
    public final byte[] outputPrefix;
    public final KeyState status;
    public final PrefixType outputPrefixType;
    public final int keyId;
    public final String keyType;
    public final PrimitiveKey key;

    public PrimitiveEntry(Object fullPrimitive, Object primitive, byte[] outputPrefix, KeyState status,
                          PrefixType outputPrefixType, int keyId, String keyType, PrimitiveKey key) {
        this.fullPrimitive = fullPrimitive;
        this.primitive = primitive;
        this.outputPrefix = outputPrefix;
        this.status = status;
        this.outputPrefixType = outputPrefixType;
        this.keyId = keyId;
        this.keyType = keyType;
        this.key = key;
    }
}
