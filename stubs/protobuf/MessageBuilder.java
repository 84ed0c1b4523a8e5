/** Stand-in name for GeneratedMessageLite.Builder: holds the default instance and a real builder for it. */
package protobuf;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public abstract class MessageBuilder {
    /** The default instance (getDefaultInstanceForType). */
    public final GeneratedMessage defaultInstance;
    public final GeneratedMessageLite.Builder builder;

    protected MessageBuilder(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.builder = new GeneratedMessageLite.Builder(defaultInstance) {
        };
    }

    /** clone(). */
    public final Object cloneBuilder() {
        return builder.clone();
    }
}
