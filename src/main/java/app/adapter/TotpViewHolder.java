/*
 * Binds one OtpAccount card from a BankCardDaoImpl binding whose database field is the card view
 * and whose copyButton is the copy action.
 */
package app.adapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlinx.coroutines.Job;

import codebook.dao.BankCardDaoImpl;

/**
 * Holder for OtpAccount cards. Its listeners are attached once and resolve the item by position
 * when used.
 */
public final class TotpViewHolder extends  ViewHolder {
    public final BankCardDaoImpl binding;
    public final CardListAdapter adapter;
    /**
     * Starts null; nothing in this class sets or cancels it.
     */
    public Job refreshJob;
    
    public TotpViewHolder(CardListAdapter adapter, BankCardDaoImpl binding) {
        super((MaterialCardView) binding.database);
        this.adapter = adapter;
        this.binding = binding;
        ((MaterialButton)this.binding.copyButton).setOnClickListener(new TotpItemClickListener(this, this.adapter, 0));
        ((MaterialCardView)this.binding.database).setOnLongClickListener(new ItemLongClickListener(this, adapter, 3));
        ((MaterialCardView)this.binding.database).setOnClickListener(new TotpItemClickListener(this, adapter, 1));
    }
}
