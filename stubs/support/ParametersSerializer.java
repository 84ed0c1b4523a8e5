/** Stand-in name for com.google.crypto.tink.internal.ParametersSerializer: hands on to the real one. */
package support;

/**
 * Serializes nothing itself, unlike Tink's ParametersSerializer; callers use the wrapped
 * serializer.
 */
public final class ParametersSerializer {
    public final com.google.crypto.tink.internal.ParametersSerializer serializer;
    public final Class parametersClass;

    public ParametersSerializer(com.google.crypto.tink.internal.ParametersSerializer serializer) {
        this.serializer = serializer;
        this.parametersClass = serializer.getParametersClass();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParametersSerializer && serializer.equals(((ParametersSerializer) other).serializer);
    }

    @Override
    public int hashCode() {
        return serializer.hashCode();
    }
}
