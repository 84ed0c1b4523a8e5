/**
 * Stand-in name for Tink's shaded protobuf GeneratedMessageLite as the copied key-format messages
 * extend it: its dynamicMethod hands on to the message's dynamicMethod(method ordinal).
 */
package protobuf;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public abstract class GeneratedMessage extends GeneratedMessageLite {
    /** registerDefaultInstance. */
    public static void registerDefault(Class messageClass, GeneratedMessage defaultInstance) {
        GeneratedMessageLite.registerDefaultInstance(messageClass, defaultInstance);
    }

    /** parseFrom(defaultInstance, data, extensionRegistry). */
    public static GeneratedMessage parseMessage(GeneratedMessage defaultInstance, ByteString data,
                                                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (GeneratedMessage) GeneratedMessageLite.parseFrom(defaultInstance, data, extensionRegistry);
    }

    /** createBuilder(), as the message's own builder stand-in. */
    public final MessageBuilder makeBuilder() {
        return (MessageBuilder) dynamicMethod(4);
    }

    /** dynamicMethod by ordinal: 0 get/1 set memoized is-initialized, 2 message info, 3 new instance, 4 builder, 5 default, 6 parser. */
    public abstract Object dynamicMethod(int methodToInvoke);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object result = dynamicMethod(method.ordinal());
        if (result instanceof RawMessageInfo) {
            RawMessageInfo info = (RawMessageInfo) result;
            return newMessageInfo(info.defaultInstance, info.info, info.objects);
        }
        if (result instanceof MessageBuilder) {
            return ((MessageBuilder) result).builder;
        }
        if (result instanceof MessageParser) {
            // A new parser is built for every request here, where generated messages create one
            // parser and keep it in a static field.
            return new DefaultInstanceBasedParser((GeneratedMessage) dynamicMethod(5));
        }
        return result;
    }
}
