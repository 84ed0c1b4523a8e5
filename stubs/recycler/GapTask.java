/** Stand-in for androidx.recyclerview.widget.GapWorker.Task (package-private there). */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public final class GapTask {
    public boolean immediate;
    public int viewVelocity;
    public int distanceToItem;
    public RecyclerView view;
    public int position;
}
