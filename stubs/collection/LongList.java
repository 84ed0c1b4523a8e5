package collection;

import java.util.Iterator;

import androidx.collection.ArraySet;

/** Stand-in name for an androidx.collection.ArraySet of item ids. */
public class LongList implements Iterable<Long> {
    private final ArraySet<Long> ids = new ArraySet<>();

    public boolean add(long id) {
        return ids.add(id);
    }

    @Override
    public Iterator<Long> iterator() {
        return ids.iterator();
    }
}
