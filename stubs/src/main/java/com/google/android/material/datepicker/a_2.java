// Stands in for CalendarConstraints.Builder: e = the validator, a = build.
package com.google.android.material.datepicker;

public class a_2 {
    public CalendarConstraints.DateValidator e;

    public CalendarConstraints a() {
        CalendarConstraints.Builder builder = new CalendarConstraints.Builder();
        if (e != null) builder.setValidator(e);
        return builder.build();
    }
}
