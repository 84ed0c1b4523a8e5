/**
 * Device stand-in: the Android keystore as a plain JCA provider named "AndroidKeyStore", for runs
 * under Robolectric, where the device's keystore does not exist. Keys live in memory only (a real
 * device keeps them in secure hardware and enforces all their use rules). Installed by
 * the tests and the launcher through install(), never by the app. Like the device, a key made with
 * setUserAuthenticationRequired(true) is usable only for its validity duration after the user
 * passed the biometric prompt (BiometricSensor.succeed() reports that through userAuthenticated());
 * outside it, Cipher.init with the key fails (IllegalStateException "User not authenticated").
 */
package standin;

import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /** The keys by alias, shared by every KeyStore instance of this process (like the device's). */
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    /** SystemClock.elapsedRealtime() of the last passed biometric check; -1 when there was none. */
    static volatile long lastUserAuthentication = -1;

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "In-memory stand-in for the Android keystore");
        putService(new Service(this, "KeyStore", NAME, MemoryKeyStore.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new MemoryKeyStore();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesKeyGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new AesKeyGenerator();
            }
        });
    }

    /** Registers the provider once per JVM (a provider registered earlier is kept). */
    public static synchronized void install() {
        // A provider left by another Robolectric sandbox (another class loader) cannot read this
        // sandbox's KeyGenParameterSpec: it is replaced.
        if (Security.getProvider(NAME) != null && !(Security.getProvider(NAME) instanceof AndroidKeyStoreProvider)) {
            Security.removeProvider(NAME);
        }
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    /** Forgets every key and the last user authentication, as a fresh install would. */
    public static void forgetKeys() {
        KEYS.clear();
        lastUserAuthentication = -1;
    }

    /** The user has just passed a biometric check. */
    public static void userAuthenticated() {
        lastUserAuthentication = SystemClock.elapsedRealtime();
    }

    /** KeyStore "AndroidKeyStore": key entries only, no certificates, nothing to load or store. */
    public static final class MemoryKeyStore extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // This reports the present moment on every call, where the Android keystore keeps each
            // key's creation date.
            return KEYS.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded key entries");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("certificate entries");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("store");
        }

        /**
         * Any stream or password is ignored here, where the Android keystore throws for a non-null
         * one.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /** KeyGenerator "AES" of "AndroidKeyStore": init with a KeyGenParameterSpec naming the alias. */
    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("Cannot initialize without a KeyGenParameterSpec parameter");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("Unsupported params: " + params);
            }
            this.spec = (KeyGenParameterSpec) params;
            this.random = random != null ? random : new SecureRandom();
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("Cannot initialize without a KeyGenParameterSpec parameter");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("Not initialized");
            }
            // Without a size in the spec this gives 256 bits, while the Android keystore's AES
            // generator defaults to 128.
            int bits = spec.getKeySize() > 0 ? spec.getKeySize() : 256;
            byte[] material = new byte[bits / 8];
            random.nextBytes(material);
            // Purposes, block modes and paddings in the spec are not kept with the key, so cipher
            // uses that a device would refuse pass here.
            SecretKey key = spec.isUserAuthenticationRequired()
                    ? new UserAuthKey(material, spec.getUserAuthenticationValidityDurationSeconds())
                    : new SecretKeySpec(material, "AES");
            KEYS.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }

    /** An AES key that needs a biometric check within the last validitySeconds to be used. */
    static final class UserAuthKey implements SecretKey {
        private final byte[] material;
        private final int validitySeconds;

        UserAuthKey(byte[] material, int validitySeconds) {
            this.material = material;
            this.validitySeconds = validitySeconds;
        }

        @Override
        public String getAlgorithm() {
            return "AES";
        }

        @Override
        public String getFormat() {
            return "RAW";
        }

        /** The key bytes for the cipher, while the last user authentication is recent enough. */
        @Override
        public byte[] getEncoded() {
            // On a device a keystore key gives null from getEncoded and never exposes its bytes;
            // here the bytes are handed out, and this is where authentication is checked.
            long last = lastUserAuthentication;
            // A validity of -1 seconds, which on a device asks for a biometric check on every use
            // through a CryptoObject, fails here for any elapsed time of zero or more, because the
            // limit becomes -1000 ms.
            if (last < 0 || SystemClock.elapsedRealtime() - last > validitySeconds * 1000L) {
                throw new IllegalStateException("User not authenticated");
            }
            return material.clone();
        }
    }
}
