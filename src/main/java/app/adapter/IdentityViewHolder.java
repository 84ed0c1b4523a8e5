/*
 * Keeps one Identity row's CardRowAltBinding, with the card view as the item view the RecyclerView
 * lays out, and a reference to the CardListAdapter that owns the row.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.CardRowAltBinding;

/**
 * Holder rooted at the card view; it keeps the owning adapter and sets no listeners.
 */
public final class IdentityViewHolder extends ViewHolder {
    public final CardRowAltBinding binding;

    public final CardListAdapter owner;

    public IdentityViewHolder(CardListAdapter adapter, CardRowAltBinding binding) {
        super(binding.card);
        this.owner = adapter;
        this.binding = binding;
    }
}
