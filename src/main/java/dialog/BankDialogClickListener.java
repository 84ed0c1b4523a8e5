/*
 * Handles clicks in the bank card edit fragment; each instance's kind picks one action. Saving
 * reads every input from the fragment's binding, turns blank optional fields into null, passes
 * them with the selected tag id to the fragment's saveCallback and dismisses. The expiry action
 * opens a date picker whose result ExpiryDateListener writes back, and the remaining kind toggles
 * the extra options row along with the button's label and icon. Save and toggle read the binding,
 * so those clicks must arrive while the fragment's view exists.
 */
package dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.fragment.app.DialogFragment;
import app.callback.BankCardSubmitter;
import app.scanner.AppUtilsKt;
import kotlin.text.StringsKt;
import app.binding.BankCardOrSshKeyBinding;

import dev.galletix.codebook.R;
import dev.galletix.codebook.ui.view.TagSpinner;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BankDialogClickListener implements View.OnClickListener {
    // 0: cancel, 1: save, 2: pick expiry date, otherwise: toggle the extra options
    public final int kind;
    public final BankCardEditFragment owner;

    public BankDialogClickListener(BankCardEditFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DialogFragment baseFragment = this.owner;
                baseFragment.dismiss();
                return;
            }
            case 1: {
                BankCardEditFragment instance = this.owner;
                BankCardOrSshKeyBinding binding = instance.binding;
                Intrinsics.checkNotNull(binding);
                // Bank name, card number, holder name and card type are submitted as typed even
                // when blank; String.valueOf turns a null Editable into the text null.
                String bankName = String.valueOf(((TextInputEditText)binding.mainView).getText());
                BankCardOrSshKeyBinding binding2 = instance.binding;
                Intrinsics.checkNotNull(binding2);
                String cardNumber = String.valueOf(((TextInputEditText)binding2.captionView).getText());
                BankCardOrSshKeyBinding binding3 = instance.binding;
                Intrinsics.checkNotNull(binding3);
                String holderName = String.valueOf(((TextInputEditText)binding3.panelView).getText());
                BankCardOrSshKeyBinding binding4 = instance.binding;
                Intrinsics.checkNotNull(binding4);
                String cardType = ((MaterialAutoCompleteTextView)binding4.labelView).getText().toString();
                BankCardOrSshKeyBinding binding5 = instance.binding;
                Intrinsics.checkNotNull(binding5);
                String expiryText = String.valueOf(((TextInputEditText)binding5.bodyView).getText());
                // Optional fields (expiry, CVV, phone, remark) become null when empty or
                // whitespace only, so a CVV of three spaces is submitted as null.
                String expiryDate = StringsKt.isBlank(expiryText) ? null : expiryText;
                BankCardOrSshKeyBinding binding6 = instance.binding;
                Intrinsics.checkNotNull(binding6);
                String cvvText = String.valueOf(((TextInputEditText)binding6.headerView).getText());
                String cvv = StringsKt.isBlank(cvvText) ? null : cvvText;
                BankCardOrSshKeyBinding binding7 = instance.binding;
                Intrinsics.checkNotNull(binding7);
                String phoneText = String.valueOf(((TextInputEditText)binding7.footerView).getText());
                String phoneNumber = StringsKt.isBlank(phoneText) ? null : phoneText;
                BankCardOrSshKeyBinding binding8 = instance.binding;
                Intrinsics.checkNotNull(binding8);
                String remarkText = String.valueOf(((TextInputEditText)binding8.infoView).getText());
                String remark = StringsKt.isBlank(remarkText) ? null : remarkText;
                BankCardOrSshKeyBinding binding9 = instance.binding;
                Intrinsics.checkNotNull(binding9);
                // Id of the tag chosen in the TagSpinner, passed as the last submit argument.
                long selectedTagId = ((TagSpinner)binding9.dividerView).getSelectedTagId();
                AppUtilsKt.logDebug("保存银行卡: bankName=" + bankName);
                // With no saveCallback set, nothing is submitted, but the dialog is still
                // dismissed.
                Lambda consumer = instance.saveCallback;
                if (consumer != null) {
                    // saveCallback is typed as a Lambda but cast to BankCardSubmitter here, so
                    // whatever is stored there must implement it or the cast throws.
                    BankCardSubmitter submitter = (BankCardSubmitter)consumer;
                    submitter.submit(bankName, cardNumber, holderName, cardType, expiryDate, cvv, phoneNumber, remark, selectedTagId);
                }
                instance.dismiss();
                return;
            }
            case 2: {
                BankCardEditFragment instance = this.owner;
                Calendar calendar = Calendar.getInstance();
                // The picker opens on the current year and month with day 1; the day does not
                // matter because the listener writes only month and year.
                DatePickerDialog dialog = new DatePickerDialog(instance.requireContext(), new ExpiryDateListener(instance), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                dialog.show();
                return;
            }
        }
        BankCardEditFragment instance = this.owner;
        BankCardOrSshKeyBinding binding = instance.binding;
        Intrinsics.checkNotNull(binding);
        // The current visibility decides the new state: a visible row is hidden and a hidden one
        // shown, and the button text and icon are set to match.
        boolean isVisible = binding.actionRow.getVisibility() == View.VISIBLE;
        BankCardOrSshKeyBinding binding2 = instance.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.actionRow.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        BankCardOrSshKeyBinding binding3 = instance.binding;
        Intrinsics.checkNotNull(binding3);
        String buttonText = isVisible ? "显示更多选项" : "隐藏更多选项";
        binding3.secondButton.setText(buttonText);
        BankCardOrSshKeyBinding binding4 = instance.binding;
        Intrinsics.checkNotNull(binding4);
        // n first holds the was-visible flag and is then reused for the drawable id: expand_more
        // after hiding the row, expand_less after showing it.
        int n = isVisible ? 1 : 0;
        if (n != 0) {
            Context context = instance.requireContext();
            n = R.drawable.ic_expand_more;
            Drawable drawable = context.getDrawable(n);
            binding4.secondButton.setIcon(drawable);
       } else {
            Context context = instance.requireContext();
            n = R.drawable.ic_expand_less;
            Drawable drawable = context.getDrawable(n);
            binding4.secondButton.setIcon(drawable);
        }
    }
}
