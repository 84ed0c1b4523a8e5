/** Stand-in name for com.google.crypto.tink.internal.MutableSerializationRegistry (the global one). */
package support;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ProtoKeySerialization;

import primitive.PrimitiveKey;

public final class MutableRegistry {
    public static final MutableRegistry GLOBAL = new MutableRegistry(MutableSerializationRegistry.globalInstance());

    public final MutableSerializationRegistry registry;

    public MutableRegistry(MutableSerializationRegistry registry) {
        this.registry = registry;
    }

    /**
     * Takes no SecretKeyAccess, unlike Tink's parseKey: it always passes InsecureSecretKeyAccess
     * and uses the legacy fallback.
     */
    public PrimitiveKey parseKey(ProtoKeySerialization serialization) throws GeneralSecurityException {
        return new PrimitiveKey(registry.parseKeyWithLegacyFallback(serialization, InsecureSecretKeyAccess.get()));
    }
}
