/** Stand-in name for ViewCompat's static WeakHashMap of view property animators (touched to load ViewCompat). */
package view;

import java.util.WeakHashMap;

public final class ViewStateRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewStateRegistry() {
    }
}
