/** Stand-in name for SerializationRegistry.ParserIndex (private in Tink): a (serialization class, object id) map key. */
package support;

import java.util.Objects;

import com.google.crypto.tink.util.Bytes;

public final class ParserIndex {
    private final Class serializationClass;
    private final Bytes serializationIdentifier;

    public ParserIndex(Class serializationClass, Bytes serializationIdentifier) {
        this.serializationClass = serializationClass;
        this.serializationIdentifier = serializationIdentifier;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParserIndex)) {
            return false;
        }
        ParserIndex other = (ParserIndex) o;
        return other.serializationClass.equals(serializationClass)
                && other.serializationIdentifier.equals(serializationIdentifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serializationClass, serializationIdentifier);
    }

    @Override
    public String toString() {
        return serializationClass.getSimpleName() + ", object identifier: " + serializationIdentifier;
    }
}
