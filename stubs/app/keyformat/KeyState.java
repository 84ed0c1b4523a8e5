/** Stand-in name for com.google.crypto.tink.proto.KeyStatusType (same constants, same order). */
package app.keyformat;

public enum KeyState {
    UNKNOWN_STATUS,
    ENABLED,
    DISABLED,
    DESTROYED,
    UNRECOGNIZED
}
