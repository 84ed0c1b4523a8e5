/** Stand-in name for com.google.crypto.tink.proto.Keyset.Key: hands on to the real proto. */
package app.keyformat;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.shaded.protobuf.ByteString;

public final class KeysetKey {
    public final Keyset.Key key;

    public KeysetKey(Keyset.Key key) {
        this.key = key;
    }

    public KeyState getState() {
        return KeyState.valueOf(key.getStatus().name());
    }

    public int getKeyId() {
        return key.getKeyId();
    }

    public PrefixType getPrefixType() {
        return PrefixType.valueOf(key.getOutputPrefixType().name());
    }

    public Data getKeyData() {
        return new Data(key.getKeyData());
    }

    /** Stand-in for com.google.crypto.tink.proto.KeyData. */
    public static final class Data {
        public final KeyData keyData;

        public Data(KeyData keyData) {
            this.keyData = keyData;
        }

        public String getTypeUrl() {
            return keyData.getTypeUrl();
        }

        public ByteString getValue() {
            return keyData.getValue();
        }

        public KeyData.KeyMaterialType getMaterialType() {
            return keyData.getKeyMaterialType();
        }
    }
}
