/*
 * Handles a long press on a row of one of four vault lists by finding the row's current item and
 * passing it to that list's edit or detail callback. mode picks the holder and adapter types to
 * cast to and the callback field to call. Mode 0 (password entries) and mode 2 (SSH keys) use
 * AccountListAdapter.editHandler. Mode 1 (bank cards) uses CardListAdapter.editOrDetailAction, and
 * any other value (OTP accounts) uses CardListAdapter.detailOrEditAction. The holder and adapter
 * passed in must match the mode, or the casts fail on the first long press.
 */
package app.adapter;

import static app.scanner.AppUtilsKt.logDebug;

import android.view.View;

import app.settings.AppListItemAction;
import app.settings.CardListItemAction;
import app.settings.SshKeyItemActions;
import app.settings.TotpActionHandler;

import app.vault.BankCard;
import app.vault.OtpAccount;
import app.vault.PasswordEntry;
import app.vault.SshKey;

import listing.CodeBookAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final ViewHolder holder;
    public final CodeBookAdapter adapter;

    public ItemLongClickListener(ViewHolder holder, CodeBookAdapter adapter, int module) {
        this.mode = module;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0: {
                final AppViewHolder h = (AppViewHolder) holder;
                final AccountListAdapter a = (AccountListAdapter) adapter;
                // The position is read at press time, not stored at bind, so a row that moved
                // since binding still resolves to its current item. -1 is
                // RecyclerView.NO_POSITION, for example while the row is being removed.
                final int position = h.getAdapterPosition();
                // -1 表示没有有效位置
                if (position != -1) {
                    logDebug("长按列表项: position="+position);
                    ((AppListItemAction) a.editHandler).invoke((PasswordEntry) a.getItem(position));
                }
                // Returns true even when no item was found, so the long press is always consumed
                // and the view does not handle it further.
                return true;
            }

            case 1: {
                final BankCardViewHolder h = (BankCardViewHolder) holder;
                final CardListAdapter a = (CardListAdapter) adapter;
                final int position = h.getAdapterPosition();
                if (position != -1) {
                    logDebug("长按列表项: position="+position);
                    ((CardListItemAction) a.editOrDetailAction).invoke((BankCard) a.getItem(position));
                }
                return true;
            }

            case 2: {
                final SshKeyItemHolder h = (SshKeyItemHolder) holder;
                final AccountListAdapter a = (AccountListAdapter) adapter;
                final int position = h.getAdapterPosition();
                if (position != -1) {
                    logDebug("长按列表项: position="+position);
                    ((SshKeyItemActions) a.editHandler).invoke((SshKey) a.getItem(position));
                }
                return true;
            }

            default: {
                final TotpViewHolder h = (TotpViewHolder) holder;
                final CardListAdapter a = (CardListAdapter) adapter;
                final int position = h.getAdapterPosition();
                if (position != -1) {
                    logDebug("长按列表项: position="+position);
                    ((TotpActionHandler) a.detailOrEditAction).invoke((OtpAccount) a.getItem(position));
                }
                return true;
            }
        }
    }
}
