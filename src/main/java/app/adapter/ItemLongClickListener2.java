package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.scanner.AppUtilsKt;

import app.settings.IdentityListItemHandler;

import app.vault.Identity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Long-press handler for one Identity row. It sends the captured item to valueProvider.
 */
public final class ItemLongClickListener2 implements View.OnLongClickListener {
    public final ListItemHolder holder;
    public final CardListAdapter adapter;
    public final Identity item;
    
    public ItemLongClickListener2(ListItemHolder listItemHolder, CardListAdapter cardListAdapter, Identity identity) {
        this.holder = listItemHolder;
        this.adapter = cardListAdapter;
        this.item = identity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ViewHolder baseViewHolder = this.holder;
        CardListAdapter cardListAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(cardListAdapter, "this$1");
        Identity identity = this.item;
        AppUtilsKt.logDebug("\u957f\u6309\u5217\u8868\u9879: position=" + baseViewHolder.getAdapterPosition());
        ((IdentityListItemHandler) cardListAdapter.valueProvider).invoke(identity);
        // Returning true consumes the long press, so a click listener on the same view does not
        // also fire.
        return true;
    }
}
