/** Stand-in name for Tink's shaded protobuf MessageLiteOrBuilder, over the stand-in message type. */
package protobuf;

public interface MessageOrBuilder {
    GeneratedMessage getDefaultInstanceForType();
}
