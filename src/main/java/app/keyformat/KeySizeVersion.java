package app.keyformat;

import com.google.crypto.tink.shaded.protobuf.OooOO0_2;
import com.google.crypto.tink.shaded.protobuf.OooOOoo_2;
import com.google.crypto.tink.shaded.protobuf.OooOoO_2;
import com.google.crypto.tink.shaded.protobuf.OooOoOO_2;
import com.google.crypto.tink.shaded.protobuf.OoooOoo_2;
import com.google.crypto.tink.shaded.protobuf.OooooOO_2;

public final class KeySizeVersion extends OooOoOO_2 {
  /**
   * @return The keySize.
   */
  public final int getKeySize() {
    return keySize_;
  }
  private int keySize_;
  public static final int KEY_SIZE_FIELD_NUMBER = 2;
  private int version_;
  public static final int VERSION_FIELD_NUMBER = 3;
  public static void setKeySize(KeySizeVersion k, int keySize) {
    k.keySize_ = keySize;
  }

  private static final KeySizeVersion DEFAULT_INSTANCE;
  static {
    KeySizeVersion defaultInstance = new KeySizeVersion();
    DEFAULT_INSTANCE = defaultInstance;
    OooOoOO_2.OooOo0O(
      KeySizeVersion.class, defaultInstance);
  }

  public static KeySizeVersionBuilder newBuilder() {
    return (KeySizeVersionBuilder) DEFAULT_INSTANCE.OooOO0();
  }
  public static KeySizeVersion parseFrom(
          OooOO0_2 data,
          OooOOoo_2 extensionRegistry)
          throws com.google.crypto.tink.shaded.protobuf.Oooo00O_2 {
    return (KeySizeVersion) OooOoOO_2.OooOo00(DEFAULT_INSTANCE, data,
        extensionRegistry);
  }

  @Override
  public final Object OooOO0O(int methodToInvoke) {
    switch (solver.MethodOrdinals.indexOf(methodToInvoke)) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = new Object[]{
                "keySize_",
                "version_",
        };
        String info =
                "";
        return new OooooOO_2(
                DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new KeySizeVersion();
      case 4:
        return new KeySizeVersionBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        OoooOoo_2 parser = PARSER;
        if (parser == null) {
          synchronized (KeySizeVersion.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new OooOoO_2();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }
  private static volatile OoooOoo_2 PARSER;
}
