/*
 * Defines a message with an int key size as field 2 and an int version as field 3, using the same
 * default-instance and dynamicMethod pattern as the IV size messages. It adds parseFrom, which
 * decodes bytes against the registered default. Class initialization creates and registers that
 * default before any static method runs.
 */
package app.keyformat;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import protobuf.DefaultMessageParser;
import protobuf.GeneratedMessage;
import protobuf.MessageParser;
import protobuf.RawMessageInfo;

public final class KeySizeVersion extends GeneratedMessage {
  /**
   * @return The keySize.
   */
  public final int getKeySize() {
    return keySize_;
  }
  /**
   * Starts at 0 as the int default; setKeySize is the only writer in this class.
   */
  private int keySize_;
  public static final int KEY_SIZE_FIELD_NUMBER = 2;
  private int version_;
  public static final int VERSION_FIELD_NUMBER = 3;
  /**
   * Stores any int as given, 0 and negatives included, changing k in place; a null k throws
   * NullPointerException.
   */
  public static void setKeySize(KeySizeVersion k, int keySize) {
    k.keySize_ = keySize;
  }

  private static final KeySizeVersion DEFAULT_INSTANCE;
  static {
    KeySizeVersion defaultInstance = new KeySizeVersion();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefault(
      KeySizeVersion.class, defaultInstance);
  }

  public static KeySizeVersionBuilder newBuilder() {
    return (KeySizeVersionBuilder) DEFAULT_INSTANCE.makeBuilder();
  }
  public static KeySizeVersion parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    // Parsing runs against DEFAULT_INSTANCE and the result is cast back; decoding failures surface
    // as the declared InvalidProtocolBufferException.
    return (KeySizeVersion) GeneratedMessage.parseMessage(DEFAULT_INSTANCE, data,
        extensionRegistry);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    // Each index from 0 to 6 returns a value; anything else ends in UnsupportedOperationException.
    switch (protobuf.MethodOrdinals.indexOf(methodToInvoke)) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        // Names both fields in declaration order, keySize_ then version_, which matches field
        // numbers 2 and 3.
        Object[] objects = new Object[]{
                "keySize_",
                "version_",
        };
        String info =
                "";
        return new RawMessageInfo(
                DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new KeySizeVersion();
      case 4:
        return new KeySizeVersionBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The parser is created at most once under the class lock; volatile lets later calls
        // return it without locking.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (KeySizeVersion.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultMessageParser();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }
  private static volatile MessageParser PARSER;
}
