/** Stand-in name for kotlin.collections.AbstractList.IteratorImpl (private there): walks a list by index. */
package iteration;

import java.util.List;
import java.util.NoSuchElementException;

public class IndexedIterator implements java.util.Iterator {
    private final List list;
    private int index;

    /**
     * The int argument is ignored; Kotlin's IteratorImpl takes no such parameter.
     */
    public IndexedIterator(int unused, List list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
