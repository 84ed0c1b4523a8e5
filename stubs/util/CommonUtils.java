/*
 * Gives Operation.State as an int rather than the enum, and never yields 0 (REMOVED).
 */
package util;

import android.view.View;

/** Stand-in name for the fragment library's Operation.State.from(view) (viewState). */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** 0 = REMOVED, 1 = VISIBLE, 2 = GONE, 3 = INVISIBLE (alpha 0 and visible counts as INVISIBLE). */
    public static int viewState(View view) {
        if (view.getAlpha() == 0f && view.getVisibility() == View.VISIBLE) {
            return 3;
        }
        switch (view.getVisibility()) {
            case View.VISIBLE:
                return 1;
            case View.INVISIBLE:
                return 3;
            case View.GONE:
                return 2;
            default:
                throw new IllegalArgumentException("Unknown visibility " + view.getVisibility());
        }
    }
}
