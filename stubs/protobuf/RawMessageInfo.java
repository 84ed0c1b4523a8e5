/** Stand-in name for RawMessageInfo (package-private in protobuf); GeneratedMessageLite.newMessageInfo builds the real one. */
package protobuf;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

public final class RawMessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
