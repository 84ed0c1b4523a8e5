package dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding.EditorFormBinding;
import dev.galletix.codebook.R;
import androidx.fragment.app.DialogFragment;
import functions.AccountSaveListener;
import app.scanner.AppUtilsKt;
import runtime.LambdaBase;
import kotlin.text.StringsKt;

/**
 * One listener serves four buttons. $minInterval picks the action: 0 selects an app, 1 toggles
 * more options, 2 saves, and any other value cancels.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int $minInterval;
    public final AccountEditFragment $this_singleClick;

    public ActionClickListener(AccountEditFragment $this_singleClick, int minInterval) {
        this.$minInterval = minInterval;
        this.$this_singleClick = $this_singleClick;
    }

    @Override
    public final void onClick(View view) {
        switch ($minInterval) {
            case 0: { // 选择应用按钮
                AccountEditFragment $this = $this_singleClick;
                AppUtilsKt.logDebug("点击选择应用按钮");
                String str = $this.selectedPackage;
                AppSelectedLambda appSelectedLambda = new AppSelectedLambda(0, $this);
                AppSelectDialog appSelectDialog = new AppSelectDialog();
                appSelectDialog.selectedPackage = str;
                appSelectDialog.searchHelper = appSelectedLambda;
                appSelectDialog.show($this.getParentFragmentManager(), "app_select");
                break;
            }
            case 1: { // 展开/隐藏更多选项按钮
                AccountEditFragment $this = $this_singleClick;
                EditorFormBinding binding = $this.binding;
                // The form counts as expanded only when VISIBLE (0). INVISIBLE or GONE both read
                // as collapsed.
                boolean isExpanded = binding.formLayout.getVisibility() == 0;
                EditorFormBinding binding2 = $this.binding;
                // Toggles between GONE (8) and VISIBLE (0).
                binding2.formLayout.setVisibility(isExpanded ? 8 : 0);
                EditorFormBinding binding3 = $this.binding;
                // Label and icon describe what the next click will do, so an expanded form shows
                // "show more".
                String string = $this.getString(isExpanded ? R.string.show_more_options : R.string.hide_more_options);
                binding3.secondaryButton.setText(string);
                EditorFormBinding binding4 = $this.binding;
                Drawable drawable = $this.requireContext().getDrawable(isExpanded ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
                binding4.secondaryButton.setIcon(drawable);
                AppUtilsKt.logDebug("点击展开按钮: expanded=" + isExpanded);
                break;
            }
            case 2: { // 保存按钮
                AccountEditFragment $this = $this_singleClick;
                AppUtilsKt.logDebug("点击保存按钮");
                EditorFormBinding binding = $this.binding;
                String account = String.valueOf(binding.emailInput.getText());
                EditorFormBinding binding2 = $this.binding;
                String name = String.valueOf(binding2.nameInput.getText());
                EditorFormBinding binding3 = $this.binding;
                String phone = String.valueOf(binding3.phoneInput.getText());
                EditorFormBinding binding4 = $this.binding;
                String notes = String.valueOf(binding4.noteInput.getText());
                // Blank notes and address are passed on as null. Account, name and phone are
                // passed as typed, even when empty.
                String notes2 = StringsKt.isBlank(notes) ? null : notes;
                EditorFormBinding binding5 = $this.binding;
                String addressInput = String.valueOf(binding5.addressInput.getText());
                String addressInput2 = StringsKt.isBlank(addressInput) ? null : addressInput;
                EditorFormBinding binding6 = $this.binding;
                long selectedTagId = binding6.tagSpinner.getSelectedTagId();
                AppUtilsKt.logDebug("保存应用账号: appName=" + account);
                kotlin.jvm.internal.Lambda onSaveListener = $this.callback;
                // Without a listener the edits are dropped, but the dialog still closes below.
                if (onSaveListener != null) {
                    ((kotlin.jvm.functions.Function7) onSaveListener).invoke(account, name, phone, notes2, addressInput2, $this.selectedPackage, selectedTagId);
                }
                $this.dismiss();
                break;
            }
            default: { // 取消按钮
                // Any selector value outside 0 to 2 lands here.
                DialogFragment $this = $this_singleClick;
                AppUtilsKt.logDebug("点击取消按钮");
                $this.dismiss();
                break;
            }
        }
    }
}
