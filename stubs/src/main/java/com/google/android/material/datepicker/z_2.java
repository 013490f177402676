// Stands in for the date picker's UtcDates: f = today as a UTC calendar.
package com.google.android.material.datepicker;

import java.util.Calendar;

public final class z_2 {
    private z_2() {
    }

    public static Calendar f() {
        return UtcDates.getTodayCalendar();
    }
}
