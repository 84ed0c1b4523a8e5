/** Stand-in name for com.google.crypto.tink.PrimitiveSet.Entry (its constructor is not public in Tink). */
package primitive;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.OutputPrefixType;

public final class PrimitiveEntry {
    public final Object fullPrimitive;
    public final Object primitive;
    public final byte[] outputPrefix;
    public final KeyStatusType status;
    public final OutputPrefixType outputPrefixType;
    public final int keyId;
    public final String keyType;
    public final PrimitiveKey key;

    public PrimitiveEntry(Object fullPrimitive, Object primitive, byte[] outputPrefix, KeyStatusType status,
                          OutputPrefixType outputPrefixType, int keyId, String keyType, PrimitiveKey key) {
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
