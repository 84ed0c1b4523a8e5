/*
 * Keeps the adapter and one app-picker row's binding together, so binding code reaches both from
 * the holder.
 */
package app.adapter;

import com.google.android.material.card.MaterialCardView;

import databinding.ItemAppSelectBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Row of the app picker (item_app_select).
 */
public final class AppSelectViewHolder extends ViewHolder {
    public final AppListAdapter adapter;
    public final ItemAppSelectBinding binding;

    public AppSelectViewHolder(AppListAdapter adapter, ItemAppSelectBinding binding) {
        // The root must be a MaterialCardView, or this cast throws.
        super((MaterialCardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
