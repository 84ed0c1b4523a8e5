/*
 * Routes a long press on one Identity row to CardListAdapter's editOrDetailAction with the
 * Identity captured at construction, after logging the holder's adapter position. It has no kind,
 * so every long press takes the same handler.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.scanner.AppUtilsKt;

import app.settings.IdentityListItemHandler;

import app.vault.Identity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Long-press handler for one Identity row. It sends the captured item to editOrDetailAction.
 */
public final class IdentityItemLongClickListener implements View.OnLongClickListener {
    public final IdentityViewHolder holder;
    public final CardListAdapter adapter;
    public final Identity item;
    
    public IdentityItemLongClickListener(IdentityViewHolder identityViewHolder, CardListAdapter cardListAdapter, Identity identity) {
        this.holder = identityViewHolder;
        this.adapter = cardListAdapter;
        this.item = identity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ViewHolder baseViewHolder = this.holder;
        CardListAdapter cardListAdapter = this.adapter;
        // Fails fast on a null adapter, before the log line or the handler.
        Intrinsics.checkNotNullParameter(cardListAdapter, "this$1");
        Identity identity = this.item;
        // The position is only logged, so the handler runs even when it is -1.
        AppUtilsKt.logDebug("\u957f\u6309\u5217\u8868\u9879: position=" + baseViewHolder.getAdapterPosition());
        ((IdentityListItemHandler) cardListAdapter.editOrDetailAction).invoke(identity);
        // Returning true consumes the long press, so a click listener on the same view does not
        // also fire.
        return true;
    }
}
