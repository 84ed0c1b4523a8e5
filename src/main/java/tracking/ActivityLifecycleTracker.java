/*
 * Mirrors activity lifecycle callbacks into a shared TrackerState. Created activities join the
 * live list and leave it on destroy, and the resumed field follows the foreground activity. Every
 * callback bumps the counter indexed by its LifecycleEvents constant, then logs the class name and
 * the event.
 */
package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.scanner.AppUtilsKt;

/**
 * Registered once by CodeBookApplication. Keeps TrackerState up to date and writes each activity's
 * lifecycle to the debug log.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final TrackerState state;

    public ActivityLifecycleTracker(TrackerState trackerState) {
        this.state = trackerState;
    }

    private void record(Activity activity, int event, String name) {
        // The event must be a LifecycleEvents index below counts.length, which is 7, or this
        // throws ArrayIndexOutOfBoundsException.
        this.state.counts[event]++;
        AppUtilsKt.logDebug(activity.getClass().getSimpleName() + " " + name);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.state.activities.add(activity);
        record(activity, LifecycleEvents.CREATED, "onCreate");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        record(activity, LifecycleEvents.STARTED, "onStart");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.state.resumed = activity;
        record(activity, LifecycleEvents.RESUMED, "onResume");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Cleared only if the paused activity is the one recorded, so a late pause of an older
        // activity cannot erase a newer resumed one. For example, if B resumes before A pauses,
        // resumed stays B.
        if (this.state.resumed == activity) {
            this.state.resumed = null;
        }
        record(activity, LifecycleEvents.PAUSED, "onPause");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        record(activity, LifecycleEvents.STOPPED, "onStop");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        record(activity, LifecycleEvents.SAVED, "onSaveInstanceState");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.state.activities.remove(activity);
        record(activity, LifecycleEvents.DESTROYED, "onDestroy");
    }
}
