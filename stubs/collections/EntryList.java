/** Stand-in name for kotlin.enums.EnumEntries. */
package collections;

public interface EntryList<E extends Enum<E>> extends kotlin.enums.EnumEntries<E> {
}
