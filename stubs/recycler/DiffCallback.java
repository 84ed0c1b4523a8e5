package recycler;

import java.util.List;

/**
 * Stand-in name for AsyncListDiffer's diff callback (an anonymous class in the library): the old
 * and new lists and the differ whose config holds the item comparator.
 */
public class DiffCallback {
    public final List oldList;
    public final List newList;
    public final Differ adapter;

    public DiffCallback(List oldList, List newList, Differ adapter) {
        this.oldList = oldList;
        this.newList = newList;
        this.adapter = adapter;
    }

    /** The differ as the callback reads it (its config). */
    public static class Differ {
        public final Config config;

        public Differ(Config config) {
            this.config = config;
        }
    }

    /** AsyncDifferConfig as the callback reads it (the item comparator). */
    public static class Config {
        public final Object comparator;

        public Config(Object comparator) {
            this.comparator = comparator;
        }
    }
}
