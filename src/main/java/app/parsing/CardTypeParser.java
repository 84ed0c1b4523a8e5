package app.parsing;

import iteration.IndexedIterator;

import dev.galletix.codebook.model.enu.CardTypeEnum;

import kotlin.enums.EnumEntries;

import text.StringHelpers;

public final class CardTypeParser {
    /**
     * Returns the first CardTypeEnum whose getDesc() matches name under
     * StringHelpers.equalsIgnoreCase. With no match it falls back to DEBIT_CARD, so unknown input
     * cannot be told apart from that value.
     */
    public static CardTypeEnum parse(final String name) {
        final EnumEntries entries = (EnumEntries)CardTypeEnum.getEntries();
        final IndexedIterator iterator = new IndexedIterator(1, entries);
        Object o;
        do {
            if (!iterator.hasNext()) {
                o = null;
                break;
            }
            o = iterator.next();
        } while (!StringHelpers.equalsIgnoreCase(((CardTypeEnum)o).getDesc(), name));
        CardTypeEnum result;
        if ((result = (CardTypeEnum)o) == null) {
            result = CardTypeEnum.DEBIT_CARD;
        }
        return result;
    }
}
