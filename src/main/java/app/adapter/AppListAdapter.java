/*
 * Drives one RecyclerView list in one of three fixed modes chosen by which constructor runs:
 * picking one app from AppInfo rows, showing linked package names with their icon and label, or
 * showing tags with edit and delete buttons. Each constructor stores the mode, an ItemDiffCallback
 * kind matching that mode's item type, and the two untyped fields whose real types depend on the
 * mode. onCreateViewHolder inflates and checks the mode's row layout. onBindViewHolder then casts
 * the holder and getItem(position) to that mode's types, so every list given to setItems must hold
 * only items of the mode's type.
 */
package app.adapter;

import static app.scanner.AppUtilsKt.logDebug;
import static app.scanner.AppUtilsKt.logWarn;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import dev.galletix.codebook.R;

import app.settings.TagActionLambda;

import app.vault.Tag;

import androidx.viewbinding.ViewBindings;

import databinding.ItemLinkedAppBinding;
import databinding.ItemTagBinding;
import databinding.ItemAppSelectBinding;

import dialog.AppSelectHandler;

import listing.CodeBookAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * 按 mode 区分的列表适配器：
 * 0 - 应用选择列表（context 为选择回调，packageManager 为当前选中的包名）
 * 1 - 关联应用列表（context 为 Context，packageManager 为 PackageManager）
 * 其他 - 标签列表（context 与 packageManager 为两个标签操作回调）
 */
public final class AppListAdapter extends CodeBookAdapter {
    public final int mode;
    public final Object context;
    /**
     * The only non-final field. In mode 0 it is the selected package, compared against each row's
     * package at bind time, so a new value shows on rows as they are rebound.
     */
    public Object packageManager;

    /**
     * Tag mode takes the default branches below. Diff kind 7 compares Tag objects, so rows are
     * matched by tag id.
     */
    public AppListAdapter(TagActionLambda editAction, TagActionLambda deleteAction) {
        super(new ItemDiffCallback(7));
        this.mode = 2;
        this.context = editAction;
        this.packageManager = deleteAction;
    }

    /**
     * Linked-app mode: rows are package-name strings (diff kind 5). The PackageManager is fetched
     * once here and reused for every bind.
     */
    public AppListAdapter(Context context) {
        super(new ItemDiffCallback(5));
        this.mode = 1;
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    /**
     * App-select mode: rows are AppInfo objects matched by package name (diff kind 1). A null
     * selectedPackage leaves every row unchecked, since String.equals(null) is false.
     */
    public AppListAdapter(String selectedPackage, AppSelectHandler handler) {
        super(new ItemDiffCallback(1));
        this.mode = 0;
        this.context = handler;
        this.packageManager = selectedPackage;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_app_select, parent, false);
                // missingId always names the view about to be looked up, so a null lookup reports
                // that view. For example, a layout lacking tvAppName fails with missingId set to
                // R.id.tvAppName, after checkbox and ivAppIcon were found.
                int missingId = R.id.checkbox;
                final MaterialCheckBox checkbox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
                if (checkbox != null) {
                    missingId = R.id.ivAppIcon;
                    final ImageView ivAppIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAppIcon);
                    if (ivAppIcon != null) {
                        missingId = R.id.tvAppName;
                        final TextView tvAppName = (TextView) ViewBindings.findChildViewById(view, R.id.tvAppName);
                        if (tvAppName != null) {
                            missingId = R.id.tvPackageName;
                            final TextView tvPackageName = (TextView) ViewBindings.findChildViewById(view, R.id.tvPackageName);
                            if (tvPackageName != null) {
                                // The root is cast to MaterialCardView, so item_app_select must
                                // have that root type or a ClassCastException is thrown.
                                final ItemAppSelectBinding binding = new ItemAppSelectBinding((MaterialCardView) view, checkbox,
                                        ivAppIcon, tvAppName, tvPackageName, 2);
                                return new AppSelectViewHolder(this, binding);
                            }
                        }
                    }
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }

            case 1: {
                logDebug("创建ViewHolder");
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_linked_app, parent, false);
                // Uses the same nested check as mode 0, in the order icon, name, package, status.
                // This layout's root must be a LinearLayout.
                int missingId = R.id.iv_app_icon;
                final ImageView ivAppIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_app_icon);
                if (ivAppIcon != null) {
                    missingId = R.id.tv_app_name;
                    final TextView tvAppName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_app_name);
                    if (tvAppName != null) {
                        missingId = R.id.tv_package_name;
                        final TextView tvPackageName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_package_name);
                        if (tvPackageName != null) {
                            missingId = R.id.tv_status;
                            final TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status);
                            if (tvStatus != null) {
                                final ItemLinkedAppBinding binding = new ItemLinkedAppBinding((LinearLayout) view,
                                        ivAppIcon, tvAppName, tvPackageName, tvStatus);
                                return new LinkedAppViewHolder(this, binding);
                            }
                        }
                    }
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }

            default: {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_tag, parent, false);
                // Tag rows check deleteButton, editButton, tagDescription and tagName in that
                // order. The root must be a MaterialCardView.
                int missingId = R.id.deleteButton;
                final ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.deleteButton);
                if (deleteButton != null) {
                    missingId = R.id.editButton;
                    final ImageButton editButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.editButton);
                    if (editButton != null) {
                        missingId = R.id.tagDescription;
                        final TextView tagDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tagDescription);
                        if (tagDescription != null) {
                            missingId = R.id.tagName;
                            final TextView tagName = (TextView) ViewBindings.findChildViewById(view, R.id.tagName);
                            if (tagName != null) {
                                final ItemTagBinding binding = new ItemTagBinding((MaterialCardView) view,
                                        deleteButton, editButton, tagDescription, tagName);
                                return new TagViewHolder(this, binding);
                            }
                        }
                    }
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                final AppSelectViewHolder appHolder = (AppSelectViewHolder) holder;
                final AppInfo appInfo = (AppInfo) getItem(position);
                // The checked state is recomputed on every bind from packageManager, so a recycled
                // holder never keeps a tick from its previous row.
                final boolean selected = appInfo.packageName.equals((String) packageManager);
                final ItemAppSelectBinding binding = appHolder.binding;
                ((ImageView) binding.ivAppIcon).setImageDrawable(appInfo.icon);
                ((TextView) binding.tvAppName).setText(appInfo.appName);
                ((TextView) binding.tvPackageName).setText(appInfo.packageName);
                final MaterialCheckBox checkbox = (MaterialCheckBox) binding.checkbox;
                checkbox.setChecked(selected);
                // The checkbox only shows state. Making it non-clickable lets taps reach the
                // card's listener, which receives this row's AppInfo, adapter and holder with
                // action code 0.
                checkbox.setClickable(false);
                ((MaterialCardView) binding.root).setOnClickListener(
                        new ActionClickListener(appInfo, appHolder.adapter, appHolder, 0));
                return;
            }

            case 1: {
                final LinkedAppViewHolder appHolder = (LinkedAppViewHolder) holder;
                logDebug("绑定ViewHolder: position=" + position);
                // Items in this mode are plain package-name strings. Icon and label are looked up
                // again from the PackageManager on each bind.
                final String packageName = (String) getItem(position);
                final ItemLinkedAppBinding binding = appHolder.binding;
                final AppListAdapter adapter = appHolder.adapter;
                logDebug("绑定数据: packageName=" + packageName);
                try {
                    final PackageManager manager = (PackageManager) adapter.packageManager;
                    // Flags 0 requests no extra data. A package that is not installed throws
                    // NameNotFoundException and takes the fallback path below.
                    final PackageItemInfo appInfo = manager.getApplicationInfo(packageName, 0);
                    ((ImageView) binding.ivAppIcon).setImageDrawable(appInfo.loadIcon(manager));
                    ((TextView) binding.tvAppName).setText(appInfo.loadLabel(manager));
                    ((TextView) binding.tvPackageName).setText(packageName);
                    ((TextView) binding.tvStatus).setText("");
                } catch (PackageManager.NameNotFoundException e) {
                    logWarn("应用未安装: packageName=" + packageName);
                    // 应用未安装时的处理
                    ((ImageView) binding.ivAppIcon).setImageResource(R.mipmap.ic_launcher);
                    ((TextView) binding.tvAppName).setText(((Context) adapter.context).getString(R.string.unknown_app));
                    ((TextView) binding.tvPackageName).setText(packageName);
                    ((TextView) binding.tvStatus).setText(((Context) adapter.context).getString(R.string.not_installed));
                }
                return;
            }

            default: {
                final TagViewHolder tagHolder = (TagViewHolder) holder;
                final Tag tag = (Tag) getItem(position);
                final ItemTagBinding binding = tagHolder.binding;
                ((TextView) binding.tagName).setText(tag.getTagName());
                ((TextView) binding.tagDescription).setText(tag.getDescription());
                // Listeners are created on every bind so each captures the tag now shown. The last
                // argument picks the action: 0 for the edit button, 1 for delete.
                final AppListAdapter adapter = tagHolder.adapter;
                ((ImageButton) binding.editButton).setOnClickListener(new TagItemClickListener(adapter, tag, 0));
                ((ImageButton) binding.deleteButton).setOnClickListener(new TagItemClickListener(adapter, tag, 1));
                return;
            }
        }
    }
    /** Shows these linked package names (mode 1). */
    public final void setItems(java.util.List items) {
        // There is no mode check here. Elements must be of the mode's item type (AppInfo, String
        // or Tag), or the cast in onBindViewHolder fails when that row is bound.
        submitList(items);
    }
}
