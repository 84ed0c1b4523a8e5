/** Stand-in for Material's UtcDates (package-private there). */
package com.google.android.material.datepicker;

import java.util.Calendar;

public final class UtcDatesAccess {
    private UtcDatesAccess() {
    }

    public static Calendar getTodayCalendar() {
        return UtcDates.getTodayCalendar();
    }
}
