/*
 * Handles the day picked in a platform date picker for the birth date field. It writes that day,
 * at hour, minute and second zero, into the calendar it was given. It shows the result as a
 * medium-length date in the default locale and also keeps the millisecond value as a tag on the
 * field under the et_birth_date id, so the save step reads the exact timestamp instead of parsing
 * the text.
 */
package dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.scanner.AppUtilsKt;
import com.google.android.material.textfield.TextInputEditText;

import dev.galletix.codebook.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final TextInputEditText editText;

    public BirthDateSetListener(Calendar calendar, TextInputEditText editText) {
        this.calendar = calendar;
        this.editText = editText;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(this.editText, "$editText");
        // The month arrives zero-based, as the picker passes it (0 is January), which is the same
        // convention Calendar.set uses.
        this.calendar.set(year, month, dayOfMonth, 0, 0, 0);
        long timestamp = this.calendar.getTimeInMillis();
        String formatted = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(new Date(timestamp));
        this.editText.setText(formatted);
        this.editText.setTag(R.id.et_birth_date, timestamp);
        AppUtilsKt.logDebug("选择日期: timestamp=" + timestamp + ", formatted=" + formatted);
    }

}
