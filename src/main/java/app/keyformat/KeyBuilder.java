/*
 * MessageBuilder subclass built from a given default message; it returns the inherited
 * defaultInstance field and clones through cloneBuilder.
 */
package app.keyformat;

import protobuf.MessageBuilder;
import protobuf.GeneratedMessage;
import protobuf.MessageOrBuilder;

public final class KeyBuilder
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
  public KeyBuilder(GeneratedMessage defaultInstance) {
    super(defaultInstance);
  }
}
