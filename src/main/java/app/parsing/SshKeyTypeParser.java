/*
 * Resolves an SshKeyTypeEnum from its display name, first match in getEntries() order.
 */
package app.parsing;

import iteration.IndexedIterator;

import dev.galletix.codebook.model.enu.SshKeyTypeEnum;

import kotlin.enums.EnumEntries;

import text.StringHelpers;

public final class SshKeyTypeParser {
    /**
     * Matches getDisplayName() through StringHelpers.equalsIgnoreCase; unmatched input, or an
     * empty entry list, yields RSA.
     */
    public static SshKeyTypeEnum parse(final String name) {
        final EnumEntries entries = (EnumEntries)SshKeyTypeEnum.getEntries();
        final IndexedIterator iterator = new IndexedIterator(1, entries);
        Object o;
        do {
            if (!iterator.hasNext()) {
                o = null;
                break;
            }
            o = iterator.next();
        } while (!StringHelpers.equalsIgnoreCase(((SshKeyTypeEnum)o).getDisplayName(), name));
        SshKeyTypeEnum result;
        if ((result = (SshKeyTypeEnum)o) == null) {
            result = SshKeyTypeEnum.RSA;
        }
        return result;
    }
}
