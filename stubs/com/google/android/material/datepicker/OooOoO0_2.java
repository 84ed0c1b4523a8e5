/** Stand-in name for Material's DateFormatTextWatcher (package-private there): its layout, date format and invalid-date hook. */
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public abstract class OooOoO0_2 {
    /** textInputLayout. */
    public TextInputLayout OooO0oO;
    /** dateFormat. */
    public DateFormat OooO;

    /** onInvalidDate. */
    public abstract void OooO00o();
}
