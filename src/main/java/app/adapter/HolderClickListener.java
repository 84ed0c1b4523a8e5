/*
 * Click listener for bank card rows. At click time it resolves the row's current adapter position
 * to its BankCard and passes that card to one of two adapter actions. kind selects which action,
 * and it is fixed at construction.
 */
package app.adapter;

import android.view.View;

import app.scanner.AppUtilsKt;
import app.settings.CardListItemAction;
import app.vault.BankCard;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Kind 0 sends the clicked BankCard to adapter.copyAction. Every other kind sends it to
 * adapter.detailOrEditAction.
 */
public final class HolderClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final BankCardViewHolder holder;
    public final CardListAdapter adapter;

    public HolderClickListener(BankCardViewHolder holder, CardListAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ViewHolder holder = this.holder;
        CardListAdapter adapter = this.adapter;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // -1 is RecyclerView's NO_POSITION, returned when the holder is no longer tied to
                // an adapter position, for example while the row is being removed. Such clicks are
                // ignored.
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    AppUtilsKt.logDebug("点击复制按钮: position=" + position);

                    // The item is read at click time rather than at bind time, so the card matches
                    // the row's current position even after list updates.
                    BankCard card = (BankCard) adapter.getItem(position);
                    Intrinsics.checkNotNullExpressionValue(card, "access$getItem(...)");
                    // copyAction must hold a CardListItemAction, or this cast throws.
                    CardListItemAction actions = (CardListItemAction) adapter.copyAction;
                    actions.invoke(card);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // This uses the same NO_POSITION guard as the copy path.
                int position2 = holder.getAdapterPosition();
                if (position2 != -1) {
                    AppUtilsKt.logDebug("点击列表项: position=" + position2);
                    BankCard card = (BankCard) adapter.getItem(position2);
                    Intrinsics.checkNotNullExpressionValue(card, "access$getItem(...)");
                    // Every kind other than 0 ends here, so both the row click and any other
                    // listener kind use detailOrEditAction.
                    CardListItemAction actions = (CardListItemAction) adapter.detailOrEditAction;
                    actions.invoke(card);
                }
                break;
        }
    }
}
