package recycler;

import android.view.View;

/**
 * Stand-in name for RecyclerView.ViewHolder with its item id as a field (the library keeps mItemId
 * package-private); BaseAdapter sets it before each bind, as RecyclerView does.
 */
public class ViewHolderBase extends o00oO0O.OooooOo_2 {
    public long itemId = -1;

    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
