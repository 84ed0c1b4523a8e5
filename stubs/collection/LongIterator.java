package collection;

import java.util.Iterator;

/** Stand-in name for the iterator of an androidx.collection.ArraySet of item ids. */
public class LongIterator implements Iterator<Long> {
    private final Iterator<Long> iterator;

    public LongIterator(LongList list) {
        this.iterator = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Long next() {
        return iterator.next();
    }
}
