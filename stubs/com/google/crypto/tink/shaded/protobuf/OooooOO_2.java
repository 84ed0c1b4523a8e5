/** Stand-in name for RawMessageInfo (package-private in protobuf); GeneratedMessageLite.newMessageInfo builds the real one. */
package com.google.crypto.tink.shaded.protobuf;

public final class OooooOO_2 {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public OooooOO_2(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
