/*
 * A RecyclerView adapter that shows either password entries or SSH keys, depending on which
 * constructor built it; the choice is stored in kind. Both onCreateViewHolder and onBindViewHolder
 * switch on that same value. So a kind 0 adapter only ever builds AppViewHolder rows from
 * item_app, and a kind 1 adapter only builds SshKeyItemHolder rows from item_ssh_key. Each create
 * path inflates the row, looks up three child views and wraps them in a binding. Each bind path
 * reads the item at the position and writes two text fields. The three handlers are stored for the
 * row holders, which receive the adapter itself.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import dev.galletix.codebook.R;

import androidx.viewbinding.ViewBindings;
import common.CodeHelpers;

import app.binding.CardRowAltBinding;
import app.binding.CardRowBinding;
import app.scanner.AppUtilsKt;
import app.settings.AppListItemAction;
import app.settings.SshKeyItemActions;
import app.vault.PasswordEntry;
import app.vault.SshKey;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import listing.CodeBookAdapter;

public final class AccountListAdapter extends CodeBookAdapter {
    /**
     * 0 means password entries and 1 means SSH keys. It is fixed at construction and decides both
     * the holder type and the item cast, so the submitted list must hold only the matching item
     * type.
     */
    public final int kind;
    public final Lambda copyHandler;
    public final Lambda editHandler;
    public final Lambda clickHandler;

    public AccountListAdapter(AppListItemAction copyHandler, AppListItemAction editHandler, AppListItemAction clickHandler) {
        // The number selects the ItemDiffCallback variant used for password entries. The SSH
        // constructor passes a different one.
        super(new ItemDiffCallback(0));
        this.kind = 0;
        this.copyHandler = copyHandler;
        this.editHandler = editHandler;
        this.clickHandler = clickHandler;
    }

    public AccountListAdapter(SshKeyItemActions keyCopyHandler, SshKeyItemActions keyEditHandler, SshKeyItemActions keyClickHandler) {
        super(new ItemDiffCallback(6));
        this.kind = 1;
        this.copyHandler = keyCopyHandler;
        this.editHandler = keyEditHandler;
        this.clickHandler = keyClickHandler;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        // Every kind other than 0 is treated as SSH. The holder cast is sound only because
        // onCreateViewHolder switched on the same kind.
        switch (this.kind) {
            case 0:
                bindAppHolder((AppViewHolder) holder, i);
                break;
            default:
                bindSshHolder((SshKeyItemHolder) holder, i);
                break;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type argument is ignored, because every row of one adapter uses the same
        // layout.
        switch (this.kind) {
            case 0:
                return createAppHolder(parent);
            default:
                return createSshHolder(parent);
        }
    }

    private AppViewHolder createAppHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AppUtilsKt.logDebug("创建ViewHolder");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        // id always names the view currently being looked up, so the exception reports the first
        // missing one. For example, if btn_copy is found but tv_account_name is not, the message
        // names tv_account_name.
        int id = R.id.btn_copy;
        MaterialButton buttonCopy = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_copy);
        if (buttonCopy != null) {
            id = R.id.tv_account_name;
            MaterialTextView tvAccountName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_account_name);
            if (tvAccountName != null) {
                id = R.id.tv_app_name;
                MaterialTextView tvAppName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_app_name);
                if (tvAppName != null) {
                    // The layout's root view is cast to MaterialCardView, so item_app must have a
                    // card as its root.
                    return new AppViewHolder(this, new CardRowAltBinding((MaterialCardView) view, buttonCopy, tvAccountName, tvAppName, 0));
                }
            }
        }
        // This is reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private SshKeyItemHolder createSshHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AppUtilsKt.logDebug("创建ViewHolder");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ssh_key, parent, false);
        // This uses the same lookup-tracking scheme as the app row, but with the SSH layout's ids.
        int id = R.id.btn_copy;
        MaterialButton buttonCopy = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_copy);
        if (buttonCopy != null) {
            id = R.id.tv_key_info;
            MaterialTextView tvKeyInfo = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_key_info);
            if (tvKeyInfo != null) {
                id = R.id.tv_name;
                MaterialTextView tvName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                if (tvName != null) {
                    return new SshKeyItemHolder(this, new CardRowBinding((MaterialCardView) view, buttonCopy, tvKeyInfo, tvName, 1));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private void bindAppHolder(AppViewHolder holder, int position) {
        AppUtilsKt.logDebug("绑定ViewHolder: position=".concat(String.valueOf(position)));
        // getItem reads the adapter's current list at the bound position. The null check throws if
        // the entry there is null.
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        PasswordEntry entry = (PasswordEntry) item;
        CodeHelpers.logDebug("绑定数据: appName=", entry.getAppName());
        CardRowAltBinding b = holder.binding;
        // App name and account name fill the two text views. Nothing else of the entry is shown.
        b.tvAppNameOrName.setText(entry.getAppName());
        b.tvAccountNameOrIdNumber.setText(entry.getAccountName());
    }

    private void bindSshHolder(SshKeyItemHolder holder, int position) {
        AppUtilsKt.logDebug("绑定ViewHolder: position=".concat(String.valueOf(position)));
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        SshKey key = (SshKey) item;
        CodeHelpers.logDebug("绑定数据: name=", key.getName());
        CardRowBinding b = holder.binding;
        b.tvCardNumberOrName.setText(key.getName());
        // String.valueOf turns a null display name into the text "null" instead of throwing.
        b.tvBankNameOrKeyInfo.setText(String.valueOf(key.getKeyType().getDisplayName()));
    }
}
