/** Stand-in name for kotlin.enums.EnumEntries. */
package enumlist;

public interface EnumEntryList<E extends Enum<E>> extends kotlin.enums.EnumEntries<E> {
}
