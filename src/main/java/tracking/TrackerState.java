/*
 * Plain mutable fields written by ActivityLifecycleTracker. counts has one slot per
 * LifecycleEvents value, and resumed is null whenever no activity is resumed.
 */
package tracking;

import android.app.Activity;

import java.util.ArrayList;

/**
 * What the tracker knows about the app's activities: the ones alive (created, not yet destroyed),
 * the one in front, and how often each lifecycle event has happened.
 */
public final class TrackerState {
    public final ArrayList<Activity> activities = new ArrayList<>();
    public final int[] counts = new int[LifecycleEvents.values.length];
    public Activity resumed;
}
