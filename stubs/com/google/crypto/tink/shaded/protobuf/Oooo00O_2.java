/** Stand-in name for InvalidProtocolBufferException. */
package com.google.crypto.tink.shaded.protobuf;

public class Oooo00O_2 extends InvalidProtocolBufferException {
    public Oooo00O_2(InvalidProtocolBufferException cause) {
        super(cause.getMessage());
        initCause(cause);
    }
}
