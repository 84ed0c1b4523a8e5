/*
 * Card-list row holder: it wires the copy button and the card's click and long-click to listeners
 * that call back into the owning adapter.
 */
package app.adapter;

import app.binding.CardRowBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BankCardViewHolder extends ViewHolder {
    public final CardRowBinding binding;
    public final CardListAdapter adapter;

    public BankCardViewHolder(CardListAdapter adapter, CardRowBinding b) {
        // The card is also the item view, so clicks anywhere on the row reach the listeners set
        // below.
        super(b.card);
        this.adapter = adapter;
        this.binding = b;
        // Kind 0 on the button calls the adapter's copyAction, and kind 1 on the card calls its
        // detailOrEditAction. The long-click kind is 1, unlike AppViewHolder's 0.
        b.btnCopy.setOnClickListener(new HolderClickListener(this, adapter, 0));
        b.card.setOnLongClickListener(new ItemLongClickListener(this, adapter, 1));
        b.card.setOnClickListener(new HolderClickListener(this, adapter, 1));
    }
}
