/** Stand-in name for com.google.crypto.tink.internal.ProtoKeySerialization (the key serialization type and its factory). */
package support;

import java.security.GeneralSecurityException;

import app.keyformat.PrefixType;

import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;

public final class DrawerManager {
    private DrawerManager() {
    }

    public static ProtoKeySerialization create(String typeUrl, ByteString value, KeyData.KeyMaterialType materialType,
                                               PrefixType prefixType, Integer idRequirement)
            throws GeneralSecurityException {
        return ProtoKeySerialization.create(typeUrl, value, materialType, prefixType.toProto(), idRequirement);
    }
}
