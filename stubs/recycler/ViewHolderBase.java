package recycler;

import android.view.View;

/**
 * Stand-in name for RecyclerView.ViewHolder with its item id as a field (the library keeps mItemId
 * package-private); BaseAdapter sets it before each bind, as RecyclerView does.
 */
public class ViewHolderBase extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public long itemId = -1;

    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
