/*
 * Handles clicks on the account edit dialog's buttons by reaching straight into the dialog's
 * binding, selectedPackage and callback fields. Each listener is fixed at construction to one
 * dialog and one action code. Saving gathers the form fields, passes them to the callback and
 * closes the dialog, while cancelling only closes it. The other two actions open an app picker or
 * toggle the extra form fields.
 */
package dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding.EditorFormBinding;
import dev.galletix.codebook.R;
import androidx.fragment.app.DialogFragment;
import app.scanner.AppUtilsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * One listener serves four buttons. action picks the action: 0 selects an app, 1 toggles
 * more options, 2 saves, and any other value cancels.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final AccountEditFragment editDialog;

    public ActionClickListener(AccountEditFragment editDialog, int action) {
        this.action = action;
        this.editDialog = editDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: { // 选择应用按钮
                AccountEditFragment accountDialog = editDialog;
                AppUtilsKt.logDebug("点击选择应用按钮");
                String selectedPackage = accountDialog.selectedPackage;
                // The picker gets the current package as its preselection and an AppSelectedLambda
                // bound to this dialog as its selection callback. It is shown on the parent
                // fragment manager under the tag app_select.
                AppSelectedLambda appSelectedLambda = new AppSelectedLambda(0, accountDialog);
                AppSelectDialog appSelectDialog = new AppSelectDialog();
                appSelectDialog.selectedPackage = selectedPackage;
                appSelectDialog.selectionCallback = appSelectedLambda;
                appSelectDialog.show(accountDialog.getParentFragmentManager(), "app_select");
                break;
            }
            case 1: { // 展开/隐藏更多选项按钮
                AccountEditFragment accountDialog = editDialog;
                EditorFormBinding binding = accountDialog.binding;
                // The current visibility decides the toggle. If the extra fields were visible they
                // are hidden, and the button switches to the show-more text and the expand-more
                // icon. If they were hidden, the reverse happens.
                boolean isExpanded = binding.layoutAdditionalFields.getVisibility() == View.VISIBLE;
                EditorFormBinding binding2 = accountDialog.binding;
                binding2.layoutAdditionalFields.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
                EditorFormBinding binding3 = accountDialog.binding;
                String buttonText = accountDialog.getString(isExpanded ? R.string.show_more_options : R.string.hide_more_options);
                binding3.btnExpand.setText(buttonText);
                EditorFormBinding binding4 = accountDialog.binding;
                Drawable drawable = accountDialog.requireContext().getDrawable(isExpanded ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
                binding4.btnExpand.setIcon(drawable);
                // isExpanded holds the state before this click, so the log records the old state,
                // not the new one.
                AppUtilsKt.logDebug("点击展开按钮: expanded=" + isExpanded);
                break;
            }
            case 2: { // 保存按钮
                AccountEditFragment accountDialog = editDialog;
                AppUtilsKt.logDebug("点击保存按钮");
                EditorFormBinding binding = accountDialog.binding;
                String appName = String.valueOf(binding.etAppName.getText());
                EditorFormBinding binding2 = accountDialog.binding;
                String accountName = String.valueOf(binding2.etAccountName.getText());
                EditorFormBinding binding3 = accountDialog.binding;
                String password = String.valueOf(binding3.etPassword.getText());
                EditorFormBinding binding4 = accountDialog.binding;
                String url = String.valueOf(binding4.etUrl.getText());
                // Blank url and remark are passed on as null. appName, accountName and password are
                // passed as typed, even when empty.
                String urlOpt = StringsKt.isBlank(url) ? null : url;
                EditorFormBinding binding5 = accountDialog.binding;
                String remark = String.valueOf(binding5.etRemark.getText());
                String remarkOpt = StringsKt.isBlank(remark) ? null : remark;
                EditorFormBinding binding6 = accountDialog.binding;
                long selectedTagId = binding6.tagSpinner.getSelectedTagId();
                AppUtilsKt.logDebug("保存应用账号: appName=" + appName);
                // The callback must accept seven arguments. It receives appName, accountName,
                // password, url, remark, the selected package and the tag id, in that order.
                kotlin.jvm.internal.Lambda onSaveListener = accountDialog.callback;
                if (onSaveListener != null) {
                    ((kotlin.jvm.functions.Function7) onSaveListener).invoke(appName, accountName, password, urlOpt, remarkOpt, accountDialog.selectedPackage, selectedTagId);
                }
                // Dismissal runs whether or not a callback was set, so a null callback skips
                // saving but the dialog still closes.
                accountDialog.dismiss();
                break;
            }
            default: { // 取消按钮
                // Any action code other than 0, 1 or 2 lands here and closes the dialog without
                // calling the callback.
                DialogFragment accountDialog = editDialog;
                AppUtilsKt.logDebug("点击取消按钮");
                accountDialog.dismiss();
                break;
            }
        }
    }
}
