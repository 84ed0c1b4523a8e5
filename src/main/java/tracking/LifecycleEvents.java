/*
 * Indexes 0 to 6, one per tracked callback. values lists them in order and its length sizes
 * TrackerState.counts, so a new event needs both a constant and an entry in values.
 */
package tracking;

/**
 * The lifecycle events ActivityLifecycleTracker counts, as indexes into TrackerState.counts.
 */
public final class LifecycleEvents {
    public static final int CREATED = 0;
    public static final int STARTED = 1;
    public static final int RESUMED = 2;
    public static final int PAUSED = 3;
    public static final int STOPPED = 4;
    public static final int SAVED = 5;
    public static final int DESTROYED = 6;

    public static final int[] values = {CREATED, STARTED, RESUMED, PAUSED, STOPPED, SAVED, DESTROYED};
}
