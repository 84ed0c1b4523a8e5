/*
 * Resolves an OTPTypeEnum from a name or an int by walking getEntries() in order, taking the first
 * match and falling back to TOTP when nothing matches.
 */
package app.parsing;

import iteration.IndexedIterator;

import dev.galletix.codebook.model.enu.OTPTypeEnum;

import kotlin.enums.EnumEntries;

import text.StringHelpers;

public final class OtpTypeParser {
    /**
     * Compares each constant's name() through StringHelpers.equalsIgnoreCase, so constant names,
     * not descriptions, are matched; unknown text returns TOTP.
     */
    public static OTPTypeEnum fromName(final String name) {
        final EnumEntries entries = (EnumEntries)OTPTypeEnum.getEntries();
        final IndexedIterator iterator = new IndexedIterator(1, entries);
        Object o;
        do {
            if (!iterator.hasNext()) {
                o = null;
                break;
            }
            o = iterator.next();
        } while (!StringHelpers.equalsIgnoreCase(((OTPTypeEnum)o).name(), name));
        OTPTypeEnum result;
        if ((result = (OTPTypeEnum)o) == null) {
            result = OTPTypeEnum.TOTP;
        }
        return result;
    }

    /**
     * Compares getValue() with ==; a value no constant holds gives TOTP, which looks the same as a
     * real TOTP match.
     */
    public static OTPTypeEnum fromValue(final int value) {
        final EnumEntries entries = (EnumEntries)OTPTypeEnum.getEntries();
        final IndexedIterator iterator = new IndexedIterator(1, entries);
        Object o;
        do {
            if (!iterator.hasNext()) {
                o = null;
                break;
            }
            o = iterator.next();
        } while (((OTPTypeEnum)o).getValue() != value);
        OTPTypeEnum result;
        if ((result = (OTPTypeEnum)o) == null) {
            result = OTPTypeEnum.TOTP;
        }
        return result;
    }
}
