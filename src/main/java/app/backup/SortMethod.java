/*
 * Lists the six sort orders and the key each is stored under, plus entries, a read-only List view
 * over values().
 */
package app.backup;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

import collections.ArrayIterator;

/**
 * The list sort methods, in pairs of ascending then descending on one key: name, creation time,
 * last edit time. key is the value stored under the "sort_method" preference.
 */
public enum SortMethod {
    NAME_ASC("name_asc"),
    NAME_DESC("name_desc"),
    CREATE_TIME_ASC("create_time_asc"),
    CREATE_TIME_DESC("create_time_desc"),
    UPDATE_TIME_ASC("update_time_asc"),
    UPDATE_TIME_DESC("update_time_desc");

    /** Every entry, in declaration order. */
    public static final List<SortMethod> entries = new AbstractList<SortMethod>() {
        @Override
        public SortMethod get(int index) {
            return values()[index];
        }

        @Override
        public int size() {
            return values().length;
        }

        @Override
        public Iterator<SortMethod> iterator() {
            return new ArrayIterator(values());
        }
    };

    public final String key;

    SortMethod(String key) {
        this.key = key;
    }
}
