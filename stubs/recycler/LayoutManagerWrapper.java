package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in name for a RecyclerView.LayoutManager as its bounds check reads it (child by position, space used of the total). */
public abstract class LayoutManagerWrapper extends RecyclerView.LayoutManager {
    public int totalSpace;

    public View getChildAtPosition(int position) {
        return findViewByPosition(position);
    }

    public abstract int getUsedSpace();
}
