/** Stand-in name for kotlin.enums.EnumEntries. */
package collections;

public interface EnumEntries<E extends Enum<E>> extends kotlin.enums.EnumEntries<E> {
}
