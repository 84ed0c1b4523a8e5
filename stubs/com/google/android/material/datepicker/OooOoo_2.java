/** Stand-in name for Material's UtcDates (package-private there). */
package com.google.android.material.datepicker;

import java.util.Calendar;

public final class OooOoo_2 {
    private OooOoo_2() {
    }

    /** getTodayCalendar. */
    public static Calendar OooO0Oo() {
        return UtcDates.getTodayCalendar();
    }
}
