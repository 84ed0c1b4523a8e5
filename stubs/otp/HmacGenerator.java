/**
 * Stand-in name for java-otp's HOTP generator (RFC 4226), constructed as (algorithm, digits), e.g.
 * ("HmacSHA1", 6): java-otp computes the code of a key and a counter (its TOTP generator with a
 * one-millisecond step, as its HOTP constructor with an algorithm is not public); the Steam Guard
 * code (five characters of Steam's alphabet from the 30-second time counter) is done here.
 */
package otp;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.time.Duration;
import java.time.Instant;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.eatthepath.otp.TimeBasedOneTimePasswordGenerator;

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
        return new TimeBasedOneTimePasswordGenerator(Duration.ofMillis(1), digits, algorithm)
                .generateOneTimePassword(key, Instant.ofEpochMilli(counter));
    }

    /**
     * digits is not used here: the code is always five characters, read as base-26 digits of the
     * 31-bit truncated value, least significant first.
     */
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
