/** Stand-in name for androidx.collection.SimpleArrayMap. */
package collection;

import androidx.collection.SimpleArrayMap;

public class ItemMap<K, V> extends SimpleArrayMap<K, V> {
    public ItemMap(int capacity) {
        super(capacity);
    }
}
