/*
 * Wraps one card row. Its binding is a BankCardDaoImpl whose database field holds the row's root
 * MaterialCardView.
 */
package app.adapter;

import com.google.android.material.card.MaterialCardView;

import codebook.dao.BankCardDaoImpl;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CardViewHolder extends ViewHolder {
    public final BankCardDaoImpl binding;
    public final AppListAdapter owner;

    public CardViewHolder(AppListAdapter adapter, BankCardDaoImpl b) {
        // The root view must be a MaterialCardView, or this cast throws.
        super((MaterialCardView) b.database);
        this.owner = adapter;
        this.binding = b;
    }
}
