/** Stand-in name for com.google.crypto.tink.internal.SerializationRegistry, whose four maps Tink keeps private. */
package support;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the four maps publicly and uncopied, without Tink's parse and serialize methods.
 */
public final class SerializationRegistry {
    public final Map keySerializers;
    public final Map keyParsers;
    public final Map parametersSerializers;
    public final Map parametersParsers;

    public SerializationRegistry() {
        this(new HashMap(), new HashMap(), new HashMap(), new HashMap());
    }

    public SerializationRegistry(Map keySerializers, Map keyParsers, Map parametersSerializers, Map parametersParsers) {
        this.keySerializers = keySerializers;
        this.keyParsers = keyParsers;
        this.parametersSerializers = parametersSerializers;
        this.parametersParsers = parametersParsers;
    }
}
