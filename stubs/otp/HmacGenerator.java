/**
 * Stand-in for an HOTP generator library class (RFC 4226): the code of a key and a counter, and the
 * Steam Guard code (five characters of Steam's alphabet from the 30-second time counter).
 * Constructed as (algorithm, digits), e.g. ("HmacSHA1", 6).
 */
package otp;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacGenerator {
    private static final String STEAM_ALPHABET = "23456789BCDFGHJKMNPQRTVWXY";

    public final String algorithm;
    public final int digits;

    public HmacGenerator(String algorithm, int digits) {
        this.algorithm = algorithm;
        this.digits = digits;
    }

    private int truncate(Key key, long counter) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key.getEncoded(), algorithm));
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        int offset = hash[hash.length - 1] & 0x0F;
        return ((hash[offset] & 0x7F) << 24) | ((hash[offset + 1] & 0xFF) << 16)
                | ((hash[offset + 2] & 0xFF) << 8) | (hash[offset + 3] & 0xFF);
    }

    public int generate(Key key, long counter) throws GeneralSecurityException {
        int modulus = 1;
        for (int i = 0; i < digits; i++) {
            modulus *= 10;
        }
        return truncate(key, counter) % modulus;
    }

    public String generateSteamCode(Key key) throws GeneralSecurityException {
        int value = truncate(key, System.currentTimeMillis() / 30000L);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            code.append(STEAM_ALPHABET.charAt(value % STEAM_ALPHABET.length()));
            value /= STEAM_ALPHABET.length();
        }
        return code.toString();
    }
}
