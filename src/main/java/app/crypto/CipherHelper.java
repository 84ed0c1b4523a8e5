/*
 * Encrypts and decrypts strings with AES-GCM under the key from AuthManager.getSecretKey(),
 * storing each result as one Base64 string. encrypt lets the cipher generate the IV, puts it
 * before the ciphertext and Base64-encodes both together. decrypt reverses this by splitting the
 * decoded bytes at offset 12. Failures in either direction are logged, reported to the static
 * activity if one is set, and rethrown unchanged. serialize and deserialize are instance entry
 * points that delegate to the static methods.
 */
package app.crypto;

import static app.scanner.AppUtilsKt.logDebug;
import static app.scanner.AppUtilsKt.logErrorWithThrowable;

import android.annotation.SuppressLint;
import android.util.Base64;

import app.scanner.AppUtilsKt;

import collections.ByteArrays;

import dev.galletix.codebook.MainActivity;

import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.text.Charsets;

/**
 * AES-GCM 数据加解密工具
 */
public final class CipherHelper {
    public static final AuthManager keyManager = AuthManager.INSTANCE;
    public static final CipherHelper instance = new CipherHelper();

    // 加解密失败时通知的 MainActivity
    public static MainActivity activity = null;

    /** The repositories' names for decrypt and encrypt, reached through instance. */
    public final String deserialize(String encryptedText) {
        return decrypt(encryptedText);
    }

    public final String serialize(String plainText) {
        return encrypt(plainText);
    }

    /**
     * 使用AES/GCM/NoPadding 解密文本
     * @param encryptedText Base64编码格式（含IV）
     *
     * “NoPadding” 指的是：
     * 不使用额外的填充（Padding）来满足 AES 数据块大小的要求。
     *
     * “GCM” 提供认证加密：
     * GCM（Galois/Counter Mode）是一种认证加密（Authenticated Encryption）模式，
     * 同时提供数据保密性（加密）和数据完整性验证（认证），
     * 它会附带一个认证标签（tag），以检测数据是否被篡改。
     * GCM 像 CTR 模式（计数器模式）一样以流的方式加密，
     * 不需要对数据进行分块对齐，故不需要填充。
     */
    public static String decrypt(String encryptedText) {
        Objects.requireNonNull(encryptedText);
        logDebug("开始解密数据");
        try {
            @SuppressLint("GetInstance")
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

            // Base64.DEFAULT matches what encrypt produces, including the line breaks it inserts.
            final byte[] combined = Base64.decode(encryptedText, Base64.DEFAULT);

            // 分割IV和密文
            final byte[] iv = ByteArrays.slice(combined, AppUtilsKt.toIntRange(0, 12));
            // With the 128-bit tag used below, the part after the IV ends in 16 tag bytes. For
            // example, a 31-byte decoded input gives 12 IV bytes and 19 remaining bytes, which
            // hold 3 bytes of plaintext.
            final byte[] cipherBytes = ByteArrays.slice(combined, AppUtilsKt.toIntRange(12, combined.length));

            // The tag length must equal the one used at encryption. A wrong key, altered bytes or
            // a mismatched IV make doFinal throw instead of returning wrong text.
            cipher.init(Cipher.DECRYPT_MODE, AuthManager.getSecretKey(), new GCMParameterSpec(128, iv));
            final String data = new String(cipher.doFinal(cipherBytes), Charsets.UTF_8);
            logDebug("数据解密成功");
            return data;
        } catch (Exception e) {
            logErrorWithThrowable("数据解密失败",e);
            // 通知界面处理错误
            if (activity!=null) activity.handleDecryptError(e);
            // Writing throw before the call lets the compiler see the catch block end. The
            // original exception, checked or not, is what reaches the caller.
            throw sneakyThrow(e);
        }

    }

    /**
     * @param plainText 待加密的文本
     * @return Base64编码的 IV + 加密数据
     */
    public static String encrypt(String plainText) {
        Objects.requireNonNull(plainText);
        logDebug("开始加密数据");
        try {
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

            // No IV is passed, so the cipher generates a new one on each call. It is read back
            // with getIV and stored, since decrypt cannot work without it.
            cipher.init(Cipher.ENCRYPT_MODE, AuthManager.getSecretKey());
            final byte[] encrypted = cipher.doFinal(plainText.getBytes(Charsets.UTF_8) );

            final byte[] iv = cipher.getIV();
            // The layout is the IV followed by the ciphertext with its tag, which is the layout
            // decrypt splits apart.
            final byte[] combined = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, combined, 0, iv.length);
            System.arraycopy(encrypted, 0, combined, iv.length, encrypted.length);

            final String data = Base64.encodeToString(combined, Base64.DEFAULT);
            logDebug("数据加密成功");
            return data;
        } catch (Exception e) {
            logErrorWithThrowable("数据加密失败",e);
            // Encryption failures go to the same activity handler as decryption failures.
            if (activity!=null) activity.handleDecryptError(e);
            throw sneakyThrow(e);
        }
    }

    // 原样重新抛出异常，无需在方法签名中声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable itself is thrown. The
        // declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
