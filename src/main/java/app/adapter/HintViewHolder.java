/*
 * Keeps one hint row's binding and its adapter together for the hint list's binding code.
 */
package app.adapter;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.MultiLayoutBinding;

/**
 * Holder whose root view is the binding's card; it attaches no listeners itself and only keeps the
 * owning adapter.
 */
public final class HintViewHolder extends ViewHolder {
    public final MultiLayoutBinding binding;
    
    public final HintListAdapter owner;

    public HintViewHolder(HintListAdapter adapter, MultiLayoutBinding binding) {
        // The binding's card becomes the item view and must be a MaterialCardView, or this cast
        // throws.
        super((MaterialCardView) binding.card);
        this.owner = adapter;
        this.binding = binding;
    }
}
