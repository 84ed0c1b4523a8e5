/** Stand-in name for SerializationRegistry.SerializerIndex (private in Tink): a (key class, serialization class) map key. */
package support;

import java.util.Objects;

public final class SerializerIndex {
    private final Class keyClass;
    private final Class serializationClass;

    public SerializerIndex(Class keyClass, Class serializationClass) {
        this.keyClass = keyClass;
        this.serializationClass = serializationClass;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SerializerIndex)) {
            return false;
        }
        SerializerIndex other = (SerializerIndex) o;
        return other.keyClass.equals(keyClass) && other.serializationClass.equals(serializationClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, serializationClass);
    }

    @Override
    public String toString() {
        return keyClass.getSimpleName() + " with serialization type: " + serializationClass.getSimpleName();
    }
}
