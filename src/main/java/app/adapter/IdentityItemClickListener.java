/*
 * Routes a click on one Identity row to a handler held by CardListAdapter. Each listener carries
 * its holder, adapter, Identity and an int kind from construction, and onClick picks the handler
 * from kind and passes it that captured Identity.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.scanner.AppUtilsKt;

import app.settings.IdentityListItemHandler;

import app.vault.Identity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for one Identity row. The item is captured when the listener is built, so the
 * action goes to that item even if the row's position has since changed.
 */
public final class IdentityItemClickListener implements View.OnClickListener {
    // 0 = copy button, any other value = the whole list item
    public final int kind;
    
    /**
     * Read only for its adapter position, which goes into the debug log.
     */
    public final IdentityViewHolder holder;

    /**
     * Passed to the handler as is and never refreshed, so a holder rebound to another Identity
     * keeps acting on this one unless it gets a new listener.
     */
    public final Identity item;

    public final CardListAdapter adapter;
    
    /**
     * No argument is checked here; a null holder or adapter shows up only when onClick runs.
     */
    public IdentityItemClickListener(IdentityViewHolder identityViewHolder, CardListAdapter cardListAdapter, Identity identity, int kind) {
        this.holder = identityViewHolder;
        this.adapter = cardListAdapter;
        this.item = identity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to copyAction; every other kind goes to detailOrEditAction.
        switch (this.kind) {
            default: {
                ViewHolder baseViewHolder = this.holder;
                CardListAdapter cardListAdapter = this.adapter;
                // Fails fast if the adapter is null, before anything is logged or invoked.
                Intrinsics.checkNotNullParameter(cardListAdapter, "this$1");
                Identity identity = this.item;
                // The position is only logged here, so a -1 position still lets the handler run.
                AppUtilsKt.logDebug("\u70b9\u51fb\u5217\u8868\u9879: position=" + baseViewHolder.getAdapterPosition());
                ((IdentityListItemHandler) cardListAdapter.detailOrEditAction).invoke(identity);
                break;
            }
            case 0: {
                ViewHolder baseViewHolder = this.holder;
                CardListAdapter cardListAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(cardListAdapter, "this$1");
                Identity identity = this.item;
                AppUtilsKt.logDebug("\u70b9\u51fb\u590d\u5236\u6309\u94ae: position=" + baseViewHolder.getAdapterPosition());
                ((IdentityListItemHandler) cardListAdapter.copyAction).invoke(identity);
                break;
            }
        }
    }
}
