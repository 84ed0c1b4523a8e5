/** Stand-in name for androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams (behavior as a field). */
package layout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CoordinatorParams extends CoordinatorLayout.LayoutParams {
    /**
     * Separate from getBehavior(); the layout never reads it.
     */
    public CoordinatorLayout.Behavior behavior;

    public CoordinatorParams(int width, int height) {
        super(width, height);
    }
}
