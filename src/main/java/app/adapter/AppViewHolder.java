/*
 * Holds the binding for one password-entry row and attaches three listeners: copy button clicks,
 * card long presses and card clicks. Each listener receives this holder and the adapter.
 */
package app.adapter;

import app.binding.CardRowAltBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AppViewHolder extends ViewHolder {
    public final CardRowAltBinding binding;

    public AppViewHolder(AccountListAdapter adapter, CardRowAltBinding b) {
        super(b.card);
        this.binding = b;
        // The kind argument separates this copy listener from the card-click listener below.
        b.btnCopy.setOnClickListener(new AppItemClickListener(this, adapter, 0));
        b.card.setOnLongClickListener(new ItemLongClickListener(this, adapter, 0));
        b.card.setOnClickListener(new AppItemClickListener(this, adapter, 1));
    }
}
