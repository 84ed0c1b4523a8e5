/** Stand-in name for com.google.crypto.tink.internal.KeySerializer: hands on to the real one. */
package support;

/**
 * Serializes nothing itself, unlike Tink's KeySerializer; callers use the wrapped serializer.
 */
public final class KeySerializer {
    public final com.google.crypto.tink.internal.KeySerializer serializer;
    public final Class keyClass;

    public KeySerializer(com.google.crypto.tink.internal.KeySerializer serializer) {
        this.serializer = serializer;
        this.keyClass = serializer.getKeyClass();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeySerializer && serializer.equals(((KeySerializer) other).serializer);
    }

    @Override
    public int hashCode() {
        return serializer.hashCode();
    }
}
