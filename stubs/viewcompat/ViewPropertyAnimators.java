package viewcompat;

import java.util.WeakHashMap;

/** Stand-in name for ViewCompat's private map of views to their property animators. */
public final class ViewPropertyAnimators {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewPropertyAnimators() {
    }
}
