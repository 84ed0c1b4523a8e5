/** Stand-in name for androidx.recyclerview.widget.GapWorker.Task (package-private there). */
package o00oO0O;

import androidx.recyclerview.widget.RecyclerView;

public final class OooOo00_2 {
    /** immediate. */
    public boolean OooO00o;
    /** viewVelocity. */
    public int OooO0O0;
    /** distanceToItem. */
    public int OooO0OO;
    /** view. */
    public RecyclerView OooO0Oo;
    /** position. */
    public int OooO0o0;
}
