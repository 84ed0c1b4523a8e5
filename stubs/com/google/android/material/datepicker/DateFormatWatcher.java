/** Stand-in for Material's DateFormatTextWatcher (package-private there): its layout, date format and invalid-date hook. */
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public abstract class DateFormatWatcher {
    public TextInputLayout textInputLayout;
    public DateFormat dateFormat;

    public abstract void onInvalidDate();
}
