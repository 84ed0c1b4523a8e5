package dev.galletix.codebook.model.enu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.parsing.OtpTypeParser;

/**
 * OTPTypeEnum
 * @property TOTP TOTP
 * @property HOTP HOTP
 * @property STEAM STEAM
 */
public enum OTPTypeEnum {
    /**
     * STEAM's data is "Steam" in mixed case, so matching on data differs from matching on the
     * constant name; the other two are identical.
     */
    TOTP("TOTP",0),
    HOTP("HOTP",1),
    STEAM("Steam",2);

    private final String data;
    private final int value;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private OTPTypeEnum(String data, int value) {
        this.data = data;
        this.value = value;
    }

    public static final OtpTypeParser Companion = new OtpTypeParser();

    /** The type with this value (0 TOTP, 1 HOTP, 2 Steam); any other number gives TOTP. */
    public static OTPTypeEnum fromValue(int value) {
        return app.parsing.OtpTypeParser.fromValue(value);
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getData() {
        return data;
    }

    public final int getValue() {
        return value;
    }
}
