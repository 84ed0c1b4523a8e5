/*
 * Routes clicks from the identity edit form to one of five actions chosen by a fixed mode code:
 * save, cancel, toggle the extra fields, pick a birth date, or pick a validity range. Every action
 * goes through the owner dialog's binding, so clicks must come while that binding is set, or the
 * null checks throw. The birth date moves from the date picker into a tag on the birth date field,
 * and the save action reads that tag back as the timestamp it submits.
 */
package dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;

import app.binding.EditFormBinding;
import app.scanner.AppUtilsKt;
import dev.galletix.codebook.R;
import androidx.fragment.app.DialogFragment;
import identity.IdentitySubmitter;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;

public final class FormClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 saves, 1 cancels, 2 toggles the extra fields, 3 opens the
     * birth date picker, and any other value opens the validity range picker.
     */
    public final int mode;
    public final IdentityEditDialog owner;

    public FormClickListener(IdentityEditDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Throws if the listener was built with a null owner, since every branch uses it.
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        switch (this.mode) {
            case 0:
                IdentityEditDialog dialog = this.owner;
                AppUtilsKt.logDebug("点击保存按钮");
                EditFormBinding b = dialog.binding;
                Intrinsics.checkNotNull(b);
                String name = String.valueOf(b.etName.getText());
                EditFormBinding b2 = dialog.binding;
                Intrinsics.checkNotNull(b2);
                String idNumber = String.valueOf(b2.etIdNumber.getText());
                EditFormBinding b3 = dialog.binding;
                Intrinsics.checkNotNull(b3);
                String gender = b3.etGender.getText().toString();
                EditFormBinding b4 = dialog.binding;
                Intrinsics.checkNotNull(b4);
                String address = String.valueOf(b4.etAddress.getText());
                EditFormBinding b5 = dialog.binding;
                Intrinsics.checkNotNull(b5);
                String issuingAuthority = String.valueOf(b5.etIssuingAuthority.getText());
                // Blank optional fields reach submit as null. Name, idNumber, gender and address are
                // passed as typed, even when blank.
                String issuingAuthorityOpt = !StringsKt.isBlank(issuingAuthority) ? issuingAuthority : null;
                EditFormBinding b6 = dialog.binding;
                Intrinsics.checkNotNull(b6);
                String validPeriod = String.valueOf(b6.etValidPeriod.getText());
                String validPeriodOpt = !StringsKt.isBlank(validPeriod) ? validPeriod : null;
                EditFormBinding b7 = dialog.binding;
                Intrinsics.checkNotNull(b7);
                String remarkText = String.valueOf(b7.etRemark.getText());
                String remarkOpt = !StringsKt.isBlank(remarkText) ? remarkText : null;
                EditFormBinding b8 = dialog.binding;
                Intrinsics.checkNotNull(b8);
                long tagId = b8.tagSpinner.getSelectedTagId();
                EditFormBinding b9 = dialog.binding;
                Intrinsics.checkNotNull(b9);
                Object tsTag = b9.etBirthDate.getTag(R.id.et_birth_date);
                // The tag holds a Long only after BirthDateSetListener has stored one. If no date
                // was picked, the tag is not a Long and the save uses the current time, so an
                // untouched field submits the moment of saving.
                Number number = tsTag instanceof Long ? (Long) tsTag : null;
                long timestamp = number != null ? number.longValue() : System.currentTimeMillis();
                AppUtilsKt.logDebug("保存身份证: name=" + name);
                // With no listener set, nothing is submitted but the dialog still closes below.
                Lambda listener = dialog.listener;
                if (listener != null) {
                    ((IdentitySubmitter) listener).submit(name, idNumber, gender, Long.valueOf(timestamp), address, issuingAuthorityOpt, validPeriodOpt, remarkOpt, tagId);
                }
                // Dismissal comes after submit, so the listener receives the values before the
                // dialog goes away.
                dialog.dismiss();
                return;
            case 1:
                DialogFragment baseDialog = this.owner;
                AppUtilsKt.logDebug("点击取消按钮");
                baseDialog.dismiss();
                return;
            case 2:
                IdentityEditDialog dialog2 = this.owner;
                EditFormBinding b10 = dialog2.binding;
                Intrinsics.checkNotNull(b10);
                // The state is read before the toggle, and text and icon are chosen from that old
                // state. Visible means expanded is true, so the fields become GONE, the button
                // reads show_more_options and shows ic_expand_more. Hidden gives VISIBLE,
                // hide_more_options and ic_expand_less.
                boolean expanded = b10.layoutAdditionalFields.getVisibility() == View.VISIBLE;
                EditFormBinding b11 = dialog2.binding;
                Intrinsics.checkNotNull(b11);
                int visibility = !expanded ? View.VISIBLE : View.GONE;
                b11.layoutAdditionalFields.setVisibility(visibility);
                EditFormBinding b12 = dialog2.binding;
                Intrinsics.checkNotNull(b12);
                int expandMoreText = expanded ? R.string.show_more_options : R.string.hide_more_options;
                String more = dialog2.getString(expandMoreText);
                b12.btnExpand.setText(more);
                EditFormBinding b13 = dialog2.binding;
                Intrinsics.checkNotNull(b13);
                int drawableRes = expanded ? R.drawable.ic_expand_more : R.drawable.ic_expand_less;
                Drawable drawable = dialog2.requireContext().getDrawable(drawableRes);
                b13.btnExpand.setIcon(drawable);
                AppUtilsKt.logDebug("点击展开按钮: expanded=" + expanded);
                return;
            case 3:
                IdentityEditDialog dialog3 = this.owner;
                EditFormBinding binding = dialog3.binding;
                Intrinsics.checkNotNull(binding);
                TextInputEditText editText = binding.etBirthDate;
                String dialogTitle = dialog3.getString(R.string.select_birth_date);
                Intrinsics.checkNotNullExpressionValue(dialogTitle, "getString(...)");
                AppUtilsKt.logDebug("显示日期选择器: title=" + dialogTitle);
                // One fresh calendar both opens the picker on today's year, month and day and is
                // handed to BirthDateSetListener, which overwrites it with the chosen day.
                Calendar calendar = Calendar.getInstance();
                Dialog datePicker = new DatePickerDialog(dialog3.requireContext(), new BirthDateSetListener(calendar, editText), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePicker.setTitle(dialogTitle);
                datePicker.show();
                return;
            // Reached for every mode value other than 0 to 3.
            default:
                IdentityEditDialog dialog4 = this.owner;
                AppUtilsKt.logDebug("显示日期范围选择器");
                int titleRes = R.string.select_valid_period;
                String titleString = dialog4.getString(titleRes);
                // A range picker with the default constraints, opening on the month the defaults
                // choose.
                MaterialDatePicker dateRangePicker = MaterialDatePicker.Builder.dateRangePicker().setTitleText(titleString).build();
                // The confirmed pair reaches a DispatchLambda built with code 1 and this dialog,
                // by way of CallbackHolder.
                DispatchLambda internalCallback = new DispatchLambda(1, dialog4);
                CallbackHolder callback = new CallbackHolder(internalCallback);
                dateRangePicker.addOnPositiveButtonClickListener(callback);
                // Shown through the parent fragment manager under the date_range_picker tag,
                // because the owner dialog is itself a fragment.
                dateRangePicker.show(dialog4.getParentFragmentManager(), "date_range_picker");
                return;
        }
    }

}
