/** Stand-in name for kotlin.jvm.internal.ArrayIterator (internal there): walks an array. */
package collections;

import java.util.NoSuchElementException;

public class ArrayIterator implements java.util.Iterator {
    private final Object[] array;
    private int index;

    public ArrayIterator(Object[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        if (index >= array.length) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        return array[index++];
    }
}
