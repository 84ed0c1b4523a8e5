/** Stand-in name for com.google.crypto.tink.proto.OutputPrefixType (same constants, same order: ordinal = proto number). */
package app.keyformat;

import com.google.crypto.tink.proto.OutputPrefixType;

public enum PrefixType {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY,
    UNRECOGNIZED;

    public OutputPrefixType toProto() {
        return this == UNRECOGNIZED ? OutputPrefixType.UNRECOGNIZED : OutputPrefixType.forNumber(ordinal());
    }
}
