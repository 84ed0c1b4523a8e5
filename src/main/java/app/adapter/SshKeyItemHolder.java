/*
 * Wires one SshKey card's CardRowBinding: the copy button and the card get
 * SshKeyItemClickListener, and a long press on the card goes to ItemLongClickListener.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.CardRowBinding;

/**
 * Listeners are attached once here. They read the position at click time, so rebinding the holder
 * needs no new listeners.
 */
public final class SshKeyItemHolder extends ViewHolder {
    public final CardRowBinding binding;

    public SshKeyItemHolder(AccountListAdapter adapter, CardRowBinding binding) {
        super(binding.card);
        this.binding = binding;
        // Kind 0 is the copy button and kind 1 is the whole card. The long press uses kind 2.
        this.binding.btnCopy.setOnClickListener(new SshKeyItemClickListener(this, adapter, 0));
        // Setting the listener also makes the card long-clickable, which it needs for the press to
        // reach the listener.
        this.binding.card.setOnLongClickListener(new ItemLongClickListener(this, adapter, 2));
        this.binding.card.setOnClickListener(new SshKeyItemClickListener(this, adapter, 1));
    }
}
