/** Stand-in name for androidx.collection.ArrayMap. */
package collection;

import androidx.collection.ArrayMap;

public class IndexedMap<K, V> extends ArrayMap<K, V> {
    public IndexedMap(int capacity) {
        super(capacity);
    }
}
