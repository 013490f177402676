// Stands in for CalendarConstraints (start, end, validator, open-at month, first day of week),
// built with the served CalendarConstraints.Builder.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike CalendarConstraints, declares no CREATOR; it writes the wrapped constraints' own parcel
 * form.
 */
public class b_2 implements Parcelable {
    public final CalendarConstraints constraints;

    public b_2(p_2 start, p_2 end, CalendarConstraints.DateValidator validator, p_2 openAt, int firstDayOfWeek) {
        CalendarConstraints.Builder builder = new CalendarConstraints.Builder()
                .setStart(start.timeInMillis())
                .setEnd(end.timeInMillis())
                .setFirstDayOfWeek(firstDayOfWeek);
        if (openAt != null) builder.setOpenAt(openAt.timeInMillis());
        if (validator != null) builder.setValidator(validator);
        this.constraints = builder.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        constraints.writeToParcel(dest, flags);
    }
}
