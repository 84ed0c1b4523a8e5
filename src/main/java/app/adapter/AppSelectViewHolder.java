package app.adapter;

import com.google.android.material.card.MaterialCardView;

import databinding.ListItemBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Row of the app picker (item_app_select).
 */
public final class AppSelectViewHolder extends ViewHolder {
    public final AppListAdapter adapter;
    public final ListItemBinding binding;

    public AppSelectViewHolder(AppListAdapter adapter, ListItemBinding binding) {
        super((MaterialCardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
