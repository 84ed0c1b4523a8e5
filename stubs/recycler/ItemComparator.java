package recycler;

import androidx.recyclerview.widget.DiffUtil;

/** Stand-in name for DiffUtil.ItemCallback: isSameItem / isSameContent = areItemsTheSame / areContentsTheSame. */
public abstract class ItemComparator extends DiffUtil.ItemCallback<Object> {
    public final boolean isSameItem(Object oldItem, Object newItem) {
        return areItemsTheSame(oldItem, newItem);
    }

    public final boolean isSameContent(Object oldItem, Object newItem) {
        return areContentsTheSame(oldItem, newItem);
    }
}
