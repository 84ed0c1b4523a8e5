package listener;

import android.view.View;

/** Stand-in name for the layout part of RecyclerView's ViewBoundsCheck.Callback (package-private in the library). */
public interface ViewPositionCallback {
    View findViewByPosition(int position);

    int getChildCount();

    int getFreeSpace();
}
