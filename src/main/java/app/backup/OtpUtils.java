/*
 * Formats timestamps for display and computes one-time codes from a Base32 secret. formatDate
 * picks a date pattern by exact match on the default locale. generateOtp normalises the secret,
 * builds a raw key and branches on the code type: TOTP derives its counter from the current time,
 * HOTP uses the counter passed in, and STEAM uses a fixed SHA-1, six-digit generator.
 */
package app.backup;

import codec.Base32Decoder;

import dev.galletix.codebook.model.enu.OTPAlgorithmEnum;
import dev.galletix.codebook.model.enu.OTPTypeEnum;

import kotlin.NoWhenBranchMatchedException;

import app.scanner.AppUtilsKt;

import otp.HmacGenerator;
import otp.TotpGenerator;

import kotlin.jvm.internal.Intrinsics;

import text.StringHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.crypto.spec.SecretKeySpec;

public final class OtpUtils {
    public static String formatDate(long timeMillis) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String pattern = "yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss";
        // Locales are matched by exact equality, so a Chinese variant that is not in this list,
        // such as zh_HK, falls through to the "yyyy-MM-dd" pattern.
        if (!locale.equals(Locale.CHINA) && !locale.equals(Locale.CHINESE) && !locale.equals(Locale.SIMPLIFIED_CHINESE)
                && !locale.equals(Locale.TAIWAN) && !locale.equals(Locale.TRADITIONAL_CHINESE)) {
            if (locale.equals(Locale.JAPAN)) {
                pattern = "yyyy/MM/dd HH:mm:ss";
            } else if (locale.equals(Locale.KOREA)) {
                pattern = "yyyy.MM.dd HH:mm:ss";
            } else if (locale.equals(Locale.US) || locale.equals(Locale.UK) || locale.equals(Locale.CANADA)) {
                pattern = "MMM dd, yyyy HH:mm:ss";
            } else {
                pattern = "yyyy-MM-dd HH:mm:ss";
            }
        }
        String format = new SimpleDateFormat(pattern, locale).format(new Date(timeMillis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * digits is the digit count, period the TOTP period in seconds, counter the HOTP counter. Any failure
     * returns "000000".
     */
    public static String generateOtp(String secret, OTPAlgorithmEnum algorithm, int digits, int period, OTPTypeEnum codeType, int counter) {
        // The time is read once before the try, so the TOTP counter comes from the moment of the
        // call.
        long currentTimeMillis = System.currentTimeMillis();
        String code;
        Intrinsics.checkNotNullParameter(secret, "secret");
        Intrinsics.checkNotNullParameter(algorithm, "algorithm");
        Intrinsics.checkNotNullParameter(codeType, "type");
        try {
            String upperCase = secret.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            // Upper-casing and removing spaces lets a secret typed as "jbsw y3dp" decode the same
            // way as "JBSWY3DP".
            byte[] secretBytes = new Base32Decoder().decode(StringHelpers.replace(upperCase, " ", ""));
            SecretKeySpec keySpec = new SecretKeySpec(secretBytes, "RAW");
            switch (codeType) {
                case TOTP: {
                    TotpGenerator totpGenerator = new TotpGenerator(Duration.ofSeconds(period), digits, algorithm.getValue());
                    // The counter is whole time steps since the epoch: with a 30-second period at
                    // 90,000 ms it is 90000 / 30000 = 3, and it stays 3 until 120,000 ms.
                    long timeCounter = Instant.ofEpochMilli(currentTimeMillis).toEpochMilli() / totpGenerator.timeStep.toMillis();
                    int value = totpGenerator.hotpGenerator.generate(keySpec, timeCounter);
                    // Zero-pads to digits places: with 6 digits, 1234 becomes "001234".
                    String format = "%0" + digits + 'd';
                    code = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
                    break;
                }
                case HOTP:
                    // HOTP pads the result the same way as TOTP, but uses the caller's counter
                    // instead of the clock.
                    code = String.format("%0" + digits + 'd', Arrays.copyOf(new Object[]{Integer.valueOf(new HmacGenerator(algorithm.getValue(), digits).generate(keySpec, counter))}, 1));
                    break;
                case STEAM:
                    // Steam codes ignore the algorithm, digits and period arguments and always use
                    // HmacSHA1 with 6 digits.
                    code = new HmacGenerator("HmacSHA1", 6).generateSteamCode(new SecretKeySpec(secretBytes, "HmacSHA1"));
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Intrinsics.checkNotNull(code);
        } catch (Exception e) {
            AppUtilsKt.logWarnWithThrowable("生成OTP失败", e);
            code = "000000";
        }
        return code;
    }
}
