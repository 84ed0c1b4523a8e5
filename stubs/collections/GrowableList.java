/** Stand-in name for kotlin.collections.builders.ListBuilder (internal there): a list that can be frozen read-only. */
package collections;

import java.util.AbstractList;

/**
 * No mutators are overridden, so unlike ListBuilder, add and set throw
 * UnsupportedOperationException.
 */
public class GrowableList extends AbstractList {
    public static final GrowableList EMPTY = new GrowableList();

    static {
        EMPTY.readOnly = true;
    }

    public Object[] array = new Object[0];
    public int length;
    public GrowableList backing;
    public boolean readOnly;

    public void checkMutable() {
        if (readOnly || (backing != null && backing.readOnly)) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
        }
        return array[index];
    }

    @Override
    public int size() {
        return length;
    }
}
