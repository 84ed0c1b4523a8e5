package recycler;

import android.view.View;

/** Stand-in name for the child-edge part of RecyclerView's ViewBoundsCheck.Callback (package-private in the library). */
public interface ViewBoundsCallback {
    int getDecoratedLeft(View view);

    int getDecoratedRight(View view);
}
