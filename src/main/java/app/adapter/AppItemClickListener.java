/*
 * Click handler for one account-list row: each click reads the row's current position and, if the
 * row still has one, passes that row's PasswordEntry to one of the adapter's two handlers.
 */
package app.adapter;

import static app.scanner.AppUtilsKt.logDebug;

import android.view.View;

import app.settings.AppListItemAction;

import app.vault.PasswordEntry;

/**
 * Mode 0 runs the copy handler. Any other mode runs the click handler.
 */
public final class AppItemClickListener implements View.OnClickListener {
    /**
     * Fixed in the constructor from the argument named module.
     */
    public final int mode;
    public final AppViewHolder holder;
    public final AccountListAdapter adapter;
    public AppItemClickListener(AppViewHolder holder, AccountListAdapter adapter, int module) {
        this.mode = module;
        this.holder = holder;
        this.adapter = adapter;
    }
    @Override
    public final void onClick(View view) {
        // Example: with mode 0 and the row at position 2, getItem(2) goes to copyHandler; with
        // mode 1 or 7 it goes to clickHandler. The handler and item are cast at click time, so a
        // mismatched type throws then.
        switch (mode) {
            case 0: {
                // Read at click time, so it reflects moves since binding. -1 means the row is
                // being removed or not yet laid out, and the click is ignored.
                int position = holder.getAdapterPosition();
                // -1 表示没有有效位置
                if (position != -1) {
                    logDebug("点击复制按钮: position="+position);
                    ((AppListItemAction) adapter.copyHandler).invoke((PasswordEntry) adapter.getItem(position));
                }
                return;
            }

            default: {
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    logDebug("点击列表项: position="+position);
                    ((AppListItemAction) adapter.clickHandler).invoke((PasswordEntry) adapter.getItem(position));
                }
            }
        }
    }
}
