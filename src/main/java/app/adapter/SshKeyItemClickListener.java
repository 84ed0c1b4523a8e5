/*
 * Routes a click on an SshKey card to one of AccountListAdapter's two handlers. The listener keeps
 * only the holder, the adapter and an int kind; on each click it reads the holder's current
 * adapter position, fetches the SshKey at that position from the adapter, logs the position, and
 * passes the key to copyHandler for kind 0 or clickHandler otherwise.
 */
package app.adapter;

import android.view.View;

import app.scanner.AppUtilsKt;

import app.settings.SshKeyItemActions;

import app.vault.SshKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for one SshKey row. It looks the item up by position when clicked, so one listener
 * stays valid when the holder is rebound to other data.
 */
public final class SshKeyItemClickListener implements View.OnClickListener {
    /**
     * Supplies both the SshKey, through getItem, and the handler that receives it.
     */
    public final AccountListAdapter adapter;

    // 0 = copy button, any other value = the whole list item
    public final int kind;

    /**
     * Only its adapter position is used; the views it shows are not read.
     */
    public final SshKeyItemHolder holder;
    public SshKeyItemClickListener(SshKeyItemHolder sshKeyItemHolder, AccountListAdapter accountListAdapter, int kind) {
        this.kind = kind;
        this.holder = sshKeyItemHolder;
        this.adapter = accountListAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to copyHandler; every other kind goes to clickHandler.
        switch (this.kind) {
            default: {
                SshKeyItemHolder sshKeyItemHolder = this.holder;
                // Both null checks run before the position is read, so a null holder or adapter
                // fails before anything is logged.
                Intrinsics.checkNotNullParameter(sshKeyItemHolder, "this$0");
                AccountListAdapter accountListAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(accountListAdapter, "this$1");
                int position = sshKeyItemHolder.getAdapterPosition();
                // A -1 position means the holder has no current adapter position, for example
                // while its row is being removed. Without this check getItem(-1) would be called.
                if (position == -1) break;
                AppUtilsKt.logDebug("\u70b9\u51fb\u5217\u8868\u9879: position=" + position);
                // The cast assumes every item in this adapter is an SshKey; the check that follows
                // fails on a null item instead of passing null to the handler.
                SshKey sshKey = (SshKey) accountListAdapter.getItem(position);
                Intrinsics.checkNotNullExpressionValue(sshKey, "access$getItem(...)");
                ((SshKeyItemActions)accountListAdapter.clickHandler).invoke(sshKey);
                break;
            }
            case 0: {
                SshKeyItemHolder sshKeyItemHolder = this.holder;
                Intrinsics.checkNotNullParameter(sshKeyItemHolder, "this$0");
                AccountListAdapter accountListAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(accountListAdapter, "this$1");
                int position = sshKeyItemHolder.getAdapterPosition();
                if (position == -1) break;
                AppUtilsKt.logDebug("\u70b9\u51fb\u590d\u5236\u6309\u94ae: position=" + position);
                SshKey sshKey = (SshKey) accountListAdapter.getItem(position);
                Intrinsics.checkNotNullExpressionValue(sshKey, "access$getItem(...)");
                ((SshKeyItemActions)accountListAdapter.copyHandler).invoke(sshKey);
                break;
            }
        }
    }
}
