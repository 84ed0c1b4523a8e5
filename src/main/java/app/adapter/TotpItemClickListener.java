/*
 * Routes a click on an OtpAccount card to one of CardListAdapter's two handlers, cast to
 * TotpActionHandler. Only the holder, the adapter and kind are kept; each click reads the holder's
 * current adapter position, ignores it when it is -1, fetches the OtpAccount at that position,
 * logs the position, and invokes copyAction for kind 0 or editOrDetailAction otherwise.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.scanner.AppUtilsKt;

import app.settings.TotpActionHandler;

import app.vault.OtpAccount;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for OtpAccount cards. It fetches the item at click time instead of capturing it,
 * so it still follows the card after rebinding.
 */
public final class TotpItemClickListener implements View.OnClickListener {
    /**
     * Read only for its adapter position at click time.
     */
    public final TotpViewHolder owner;
    public final CardListAdapter adapter;
    
    // 0 = copy button, any other value = the whole card
    public final int kind;
    
    /**
     * Kind 0 is the copy button and 1 the card body, as TotpViewHolder wires them.
     */
    public TotpItemClickListener(TotpViewHolder totpViewHolder, CardListAdapter cardListAdapter, int kind) {
        this.kind = kind;
        this.owner = totpViewHolder;
        this.adapter = cardListAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to copyAction; every other kind goes to editOrDetailAction. Both are cast to
        // TotpActionHandler.
        switch (this.kind) {
            default: {
                ViewHolder baseViewHolder = this.owner;
                // A null holder or adapter fails here, before the position is read.
                Intrinsics.checkNotNullParameter(baseViewHolder, "this$0");
                CardListAdapter cardListAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(cardListAdapter, "this$1");
                int position = baseViewHolder.getAdapterPosition();
                // Skips the click when the holder has no current adapter position, so that getItem
                // is never called with -1.
                if (position == -1) break;
                AppUtilsKt.logDebug("\u70b9\u51fb\u5217\u8868\u9879: position=" + position);
                // The cast assumes this adapter holds an OtpAccount at that position; a null item
                // fails the next check rather than reaching the handler.
                OtpAccount otpAccount = (OtpAccount) cardListAdapter.getItem(position);
                Intrinsics.checkNotNullExpressionValue(otpAccount, "access$getItem(...)");
                ((TotpActionHandler)cardListAdapter.editOrDetailAction).invoke(otpAccount);
                break;
            }
            case 0: {
                ViewHolder baseViewHolder = this.owner;
                Intrinsics.checkNotNullParameter(baseViewHolder, "this$0");
                CardListAdapter cardListAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(cardListAdapter, "this$1");
                int position = baseViewHolder.getAdapterPosition();
                // Same -1 guard as the other branch, so a click while the row has no position does
                // nothing.
                if (position == -1) break;
                AppUtilsKt.logDebug("\u70b9\u51fb\u590d\u5236\u6309\u94ae: position=" + position);
                OtpAccount otpAccount = (OtpAccount) cardListAdapter.getItem(position);
                Intrinsics.checkNotNullExpressionValue(otpAccount, "access$getItem(...)");
                ((TotpActionHandler)cardListAdapter.copyAction).invoke(otpAccount);
                break;
            }
        }
    }
}
