/*
 * Turns a description string into a SexEnum by scanning the enum's entries in getEntries() order
 * and taking the first match.
 */
package app.parsing;

import iteration.IndexedIterator;

import dev.galletix.codebook.model.enu.SexEnum;

import kotlin.enums.EnumEntries;

import text.StringHelpers;

public final class SexParser {
    /**
     * Finds the first SexEnum whose getDesc() matches name through StringHelpers.equalsIgnoreCase.
     * With no match it returns MALE.
     */
    public static SexEnum parse(final String name) {
        final EnumEntries entries = (EnumEntries)SexEnum.getEntries();
        final IndexedIterator iterator = new IndexedIterator(1, entries);
        Object o;
        do {
            if (!iterator.hasNext()) {
                o = null;
                break;
            }
            o = iterator.next();
        } while (!StringHelpers.equalsIgnoreCase(((SexEnum)o).getDesc(), name));
        // o stays null only when the iterator runs out without a match, the one case that reaches
        // the MALE fallback; a real MALE match and unknown text both return MALE.
        SexEnum result;
        if ((result = (SexEnum)o) == null) {
            result = SexEnum.MALE;
        }
        return result;
    }
}
