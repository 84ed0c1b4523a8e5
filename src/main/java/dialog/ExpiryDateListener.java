/*
 * Receives the date chosen in the expiry picker and writes it into the expiry field of the owning
 * fragment's bank card form.
 */
package dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.BankCardOrSshKeyBinding;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ExpiryDateListener implements DatePickerDialog.OnDateSetListener {
    public final BankCardEditFragment owner;

    public ExpiryDateListener(BankCardEditFragment owner) {
        this.owner = owner;
    }

    // Writes the picked date as MM/YY
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        BankCardEditFragment instance = this.owner;
        // DatePicker months are zero-based, so one is added, and the year keeps its last two
        // digits; year 1999, month 11 gives 12/99.
        String expiryDate = String.format("%02d/%02d", Arrays.copyOf(new Object[]{month + 1, year % 100}, 2));
        BankCardOrSshKeyBinding binding = instance.binding;
        Intrinsics.checkNotNull(binding);
        ((TextInputEditText)binding.bodyView).setText((CharSequence)expiryDate);
    }
}
