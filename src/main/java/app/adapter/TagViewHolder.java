/*
 * Keeps one tag row's ItemTagBinding and its AppListAdapter; the binding's root becomes the item
 * view, and the cast throws if the root is another type.
 */
package app.adapter;

import com.google.android.material.card.MaterialCardView;

import databinding.ItemTagBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Row of the tag manager's list (item_tag).
 */
public final class TagViewHolder extends ViewHolder {
    public final AppListAdapter adapter;
    public final ItemTagBinding binding;

    public TagViewHolder(AppListAdapter adapter, ItemTagBinding binding) {
        super((MaterialCardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
