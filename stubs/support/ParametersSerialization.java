/** Stand-in name for com.google.crypto.tink.internal.ProtoParametersSerialization, used only as a registry key class. */
package support;

/**
 * Holds no data, unlike ProtoParametersSerialization.
 */
public final class ParametersSerialization {
    private ParametersSerialization() {
    }
}
