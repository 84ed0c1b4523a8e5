/*
 * A dialog form for adding a new account entry or editing an existing one. onCreateView inflates
 * the layout and builds an EditorFormBinding, failing fast if any expected view is absent.
 * onViewCreated then fills the fields from account when one is set, attaches text watchers and
 * click listeners, and sets the first save-button state. The binding is shared by every method and
 * exists only between onCreateView and onDestroyView, so validateInput and updateSelectButton must
 * run inside that window. The account field decides add versus edit mode, and selectedPackage
 * decides the label of the app-selection button.
 */
package dialog;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.fragment.app.DialogFragment;
import app.binding.EditorFormBinding;
import dev.galletix.codebook.R;
import dev.galletix.codebook.ui.view.TagSpinner;
import app.menu.action.MenuActionHandler;
import common.CodeHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.scanner.AppUtilsKt;
import app.vault.PasswordEntry;
import androidx.viewbinding.ViewBindings;

/**
 * 账户编辑对话框 Fragment
 * 用于添加或编辑保存的应用/账户信息
 */
public final class AccountEditFragment extends DialogFragment {

    /**
     * Holds the inflated views. It is assigned in onCreateView and cleared in onDestroyView, so
     * each use re-reads it and asserts non-null through Intrinsics.checkNotNull, which throws a
     * NullPointerException outside the view's lifetime.
     */
    public EditorFormBinding binding;

    /**
     * The entry being edited. Null puts the dialog in add mode, which picks the add_account title
     * and leaves every field empty. It must be set before onViewCreated runs to have any effect.
     */
    public PasswordEntry account;

    public kotlin.jvm.internal.Lambda callback;

    /**
     * Package name of the linked app, where null means none is chosen. In edit mode it is copied
     * from account, and updateSelectButton reads it to pick the button label.
     */
    public String selectedPackage;

    /** The field watchers' name for validateInput. */
    public static final void updateSaveState(AccountEditFragment fragment) {
        // Forwards directly, so it has the same precondition as validateInput: the fragment's
        // binding must be non-null.
        validateInput(fragment);
    }

    // 应用名、账户名和密码均非空白时才允许保存
    public static final void validateInput(AccountEditFragment fragment) {
        // The three checks short-circuit, so the password is read only when the first two pass,
        // and a null Editable counts as invalid. Example: app name "Mail", an account name of
        // three spaces and password "x" give valid = false, because isBlank treats whitespace-only
        // text as blank, so the save button is disabled.
        EditorFormBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        Editable appName = binding.etAppName.getText();
        boolean valid = false;
        if (appName != null && !StringsKt.isBlank(appName)) {
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            Editable accountName = binding.etAccountName.getText();
            if (accountName != null && !StringsKt.isBlank(accountName)) {
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                Editable password = binding.etPassword.getText();
                valid = password != null && !StringsKt.isBlank(password);
            }
        }
        // The button state is written on every call, so a field cleared after being valid disables
        // saving again.
        binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.btnSave.setEnabled(valid);
        AppUtilsKt.logDebug("验证输入: valid=" + valid);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AppUtilsKt.logDebug("创建视图");
        // Inflated with attachToRoot false because the fragment machinery attaches the returned
        // root itself.
        View view = inflater.inflate(R.layout.dialog_app_edit, container, false);
        // 记录第一个找不到的视图 ID，用于异常信息
        int missingId;
        // Each lookup sets missingId before searching, so breaking out of this labelled block
        // leaves the ID of the first absent view for the exception below. Because the lookups run
        // in a fixed order, only that first missing view is reported.
        bind:
        {
            missingId = R.id.btn_cancel;
            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, missingId);
            if (cancelButton == null) {
                break bind;
            }
            missingId = R.id.btn_expand;
            MaterialButton expandButton = (MaterialButton) ViewBindings.findChildViewById(view, missingId);
            if (expandButton == null) {
                break bind;
            }
            missingId = R.id.btn_save;
            MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(view, missingId);
            if (saveButton == null) {
                break bind;
            }
            missingId = R.id.btn_select_apps;
            MaterialButton selectAppsButton = (MaterialButton) ViewBindings.findChildViewById(view, missingId);
            if (selectAppsButton == null) {
                break bind;
            }
            missingId = R.id.et_account_name;
            TextInputEditText accountNameInput = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
            if (accountNameInput == null) {
                break bind;
            }
            missingId = R.id.et_app_name;
            TextInputEditText appNameInput = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
            if (appNameInput == null) {
                break bind;
            }
            missingId = R.id.et_password;
            TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
            if (passwordInput == null) {
                break bind;
            }
            missingId = R.id.et_remark;
            TextInputEditText remarkInput = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
            if (remarkInput == null) {
                break bind;
            }
            missingId = R.id.et_url;
            TextInputEditText urlInput = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
            if (urlInput == null) {
                break bind;
            }
            missingId = R.id.layout_additional_fields;
            LinearLayout additionalFields = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (additionalFields == null) {
                break bind;
            }
            missingId = R.id.tag_spinner;
            TagSpinner tagSpinner = (TagSpinner) ViewBindings.findChildViewById(view, missingId);
            if (tagSpinner == null) {
                break bind;
            }
            // The TextInputLayout wrappers are only checked for presence and are not kept in the
            // binding.
            missingId = R.id.til_account_name;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.til_app_name;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.til_password;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.til_remark;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.til_url;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, missingId);
            if (toolbar == null) {
                break bind;
            }
            // The layout's root must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            LinearLayout root = (LinearLayout) view;
            binding = new EditorFormBinding(root, cancelButton, expandButton, saveButton, selectAppsButton,
                    accountNameInput, passwordInput, appNameInput, remarkInput, urlInput, additionalFields,
                    tagSpinner, toolbar);
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        // Reached only through a break. It converts the numeric ID into its resource name so the
        // message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here releases the destroyed view hierarchy. After this, any call
        // that reads binding fails its non-null check.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        EditorFormBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        int titleRes;
        if (account == null) {
            titleRes = R.string.add_account;
        } else {
            titleRes = R.string.edit_account;
        }

        String title = getString(titleRes);
        binding.toolbar.setTitle(title);

        // 加载现有数据
        if (account != null) {
            // App and account names are set before any text watcher is attached, so these writes
            // notify no watcher; the validateInput call at the end covers them.
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            String value = account.getAppName();
            binding.etAppName.setText(value);
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            value = account.getAccountName();
            binding.etAccountName.setText(value);
            AppUtilsKt.logDebug("设置现有数据到视图");
        }

        // 设置输入验证监听器
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Only the three required fields get a watcher, each with a distinct integer argument. The
        // URL and remark fields get none, so they never affect the save button.
        binding.etAppName.addTextChangedListener(new FieldTextWatcher(this, 0));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.etAccountName.addTextChangedListener(new FieldTextWatcher(this, 1));
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.etPassword.addTextChangedListener(new FieldTextWatcher(this, 2));

        // 设置按钮点击监听器
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Each button and the toolbar menu get their own listener instance, differing only in the
        // integer passed alongside this fragment.
        ActionClickListener clickListener = new ActionClickListener(this, 2);
        binding.btnSave.setOnClickListener(clickListener);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        clickListener = new ActionClickListener(this, 3);
        binding.btnCancel.setOnClickListener(clickListener);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.toolbar.inflateMenu(R.menu.menu_app_edit);
        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.toolbar.setOnMenuItemClickListener(new MenuActionHandler(4, this));

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        clickListener = new ActionClickListener(this, 0);
        binding.btnSelectApps.setOnClickListener(clickListener);

        binding = this.binding;
        Intrinsics.checkNotNull(binding);
        clickListener = new ActionClickListener(this, 1);
        binding.btnExpand.setOnClickListener(clickListener);

        // 加载初始数据
        if (account != null) {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // Set after the watchers are attached, so this setText notifies the password field's
            // watcher.
            String url = account.getEncryptedPassword();
            binding.etPassword.setText(url);

            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            url = account.getUrl();
            binding.etUrl.setText(url);

            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            String remark = account.getRemark();
            binding.etRemark.setText(remark);

            // Restored before updateSelectButton runs so the button label reflects the existing
            // link.
            selectedPackage = account.getPackageName();
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.tagSpinner.setSelectedTagId(account.getTagId());

            updateSelectButton();

            CodeHelpers.logDebug("加载现有数据: appName=", account.getAppName());
        }
        // Runs in both modes. In add mode every field is empty, so saving starts disabled; in edit
        // mode it settles the state from the loaded values.
        validateInput(this);
    }

    /**
     * Requires a live binding. Only whether selectedPackage is null matters here; the label never
     * shows the package name itself.
     */
    public final void updateSelectButton() {
        EditorFormBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        int textRes;
        if (selectedPackage == null) {
            textRes = R.string.select_linked_app;
        } else {
            textRes = R.string.app_selected;
        }

        String text = getString(textRes);
        binding.btnSelectApps.setText(text);
        AppUtilsKt.logDebug("更新应用选择按钮状态: selected=" + (selectedPackage != null));
    }
}
