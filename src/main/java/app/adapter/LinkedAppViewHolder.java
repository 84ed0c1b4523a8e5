/*
 * Keeps the binding of one linked-app row and its AppListAdapter; the binding's root becomes the
 * item view.
 */
package app.adapter;

import android.widget.LinearLayout;

import databinding.ItemLinkedAppBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Row of an entry's linked apps (item_linked_app).
 */
public final class LinkedAppViewHolder extends ViewHolder {
    public final AppListAdapter adapter;
    public final ItemLinkedAppBinding binding;

    public LinkedAppViewHolder(AppListAdapter adapter, ItemLinkedAppBinding binding) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
