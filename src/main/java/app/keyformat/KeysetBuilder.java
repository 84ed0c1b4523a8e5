/*
 * MessageBuilder subclass constructed from a given default message; getDefaultInstanceForType
 * returns the inherited defaultInstance field, and clone calls cloneBuilder.
 */
package app.keyformat;

import protobuf.MessageBuilder;
import protobuf.GeneratedMessage;
import protobuf.MessageOrBuilder;

public final class KeysetBuilder
        extends MessageBuilder
        implements MessageOrBuilder {
    @Override public final GeneratedMessage
        getDefaultInstanceForType() {
        return defaultInstance;
    }
    @Override
    public final Object clone() {
        return cloneBuilder();
    }
    public KeysetBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
