/** Stand-in name for kotlin.enums.EnumEntries as built by enumEntries(values()) (EnumEntriesList, internal there). */
package o00OOO0;

import java.io.Serializable;
import java.util.RandomAccess;

public class OooO00o_2<E extends Enum<E>> extends o00OO0o.OooO0OO_2<E> implements enums.EnumEntries<E>,
        collections.EnumEntries<E>, entries.EnumEntryList<E>, enumlist.EnumEntryList<E>, collections.EntryList<E>,
        RandomAccess, Serializable {
    private final E[] entries;

    public OooO00o_2(E[] entries) {
        this.entries = entries;
    }

    @Override
    public int size() {
        return entries.length;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public boolean contains(Object element) {
        return element instanceof Enum && ((Enum) element).ordinal() < entries.length && entries[((Enum) element).ordinal()] == element;
    }

    @Override
    public int indexOf(Object element) {
        return contains(element) ? ((Enum) element).ordinal() : -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        return indexOf(element);
    }
}
