package app.backup;

import codec.Base32Decoder;

import dev.galletix.codebook.model.enu.OTPAlgorithmEnum;
import dev.galletix.codebook.model.enu.OTPTypeEnum;

import errors.InvalidSwitchException;

import app.scanner.AppUtilsKt;

import otp.HmacGenerator;
import otp.TotpGenerator;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils2;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.crypto.spec.SecretKeySpec;

public final class OtpUtils {
    /**
     * Locales must match exactly; regional variants, such as English in Australia, get the
     * yyyy-MM-dd form.
     */
    public static String formatDate(long j) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // Pattern for the Chinese locales listed below.
        String str = "yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss";
        if (!locale.equals(Locale.CHINA) && !locale.equals(Locale.CHINESE) && !locale.equals(Locale.SIMPLIFIED_CHINESE)
                && !locale.equals(Locale.TAIWAN) && !locale.equals(Locale.TRADITIONAL_CHINESE)) {
            if (locale.equals(Locale.JAPAN)) {
                str = "yyyy/MM/dd HH:mm:ss";
            } else if (locale.equals(Locale.KOREA)) {
                str = "yyyy.MM.dd HH:mm:ss";
            } else if (locale.equals(Locale.US) || locale.equals(Locale.UK) || locale.equals(Locale.CANADA)) {
                str = "MMM dd, yyyy HH:mm:ss";
            } else {
                str = "yyyy-MM-dd HH:mm:ss";
            }
        }
        String format = new SimpleDateFormat(str, locale).format(new Date(j));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * i is the digit count, i2 the TOTP period in seconds, i3 the HOTP counter. Any failure
     * returns "000000".
     */
    public static String generateOtp(String str, OTPAlgorithmEnum OTPAlgorithmEnum, int i, int i2, OTPTypeEnum OTPTypeEnum, int i3) {
        long currentTimeMillis = System.currentTimeMillis();
        String str2;
        Intrinsics.checkNotNullParameter(str, "secret");
        Intrinsics.checkNotNullParameter(OTPAlgorithmEnum, "algorithm");
        Intrinsics.checkNotNullParameter(OTPTypeEnum, "type");
        try {
            // Upper-cased with spaces removed, so "jbsw y3dp" decodes the same as "JBSWY3DP".
            String upperCase = str.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            byte[] secretBytes = new Base32Decoder().decode(StringUtils2.replace(upperCase, " ", ""));
            SecretKeySpec SecretKeySpec = new SecretKeySpec(secretBytes, "RAW");
            switch (OTPTypeEnum) {
                case TOTP: {
                    TotpGenerator totpGenerator = new TotpGenerator(Duration.ofSeconds(i2), i, OTPAlgorithmEnum.getValue());
                    // Counter is whole periods since the epoch; with a 30 s period, 90 000 ms
                    // gives 3.
                    long j = Instant.ofEpochMilli(currentTimeMillis).toEpochMilli() / totpGenerator.timeStep.toMillis();
                    int code = totpGenerator.hotpGenerator.generate(SecretKeySpec, j);
                    // Zero-pads to i digits: with 6 digits, 1234 becomes "001234".
                    String str3 = "%0" + i + 'd';
                    str2 = String.format(str3, Arrays.copyOf(new Object[]{Integer.valueOf(code)}, 1));
                    break;
                }
                case HOTP:
                    str2 = String.format("%0" + i + 'd', Arrays.copyOf(new Object[]{Integer.valueOf(new HmacGenerator(OTPAlgorithmEnum.getValue(), i).generate(SecretKeySpec, i3))}, 1));
                    break;
                case STEAM:
                    // Steam codes ignore the given algorithm and digit count and always use
                    // HmacSHA1 with 6 digits.
                    str2 = new HmacGenerator("HmacSHA1", 6).generateSteamCode(new SecretKeySpec(secretBytes, "HmacSHA1"));
                    break;
                default:
                    throw new InvalidSwitchException(5);
            }
            Intrinsics.checkNotNull(str2);
        } catch (Exception e) {
            AppUtilsKt.logWarnWithThrowable("生成OTP失败", e);
            str2 = "000000";
        }
        return str2;
    }
}
