// Stands in for DateValidatorPointForward: days from the given point on are valid.
package com.google.android.material.datepicker;

import android.os.Parcel;

/**
 * Unlike DateValidatorPointForward, defines no equals or hashCode, so two validators with the same
 * point compare unequal.
 */
public class e_2 implements CalendarConstraints.DateValidator {
    public final long a;
    private final DateValidatorPointForward validator;

    public e_2(long point) {
        this.a = point;
        this.validator = DateValidatorPointForward.from(point);
    }

    @Override
    public boolean isValid(long date) {
        return validator.isValid(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(a);
    }

    public static final Creator<e_2> CREATOR = new Creator<e_2>() {
        @Override
        public e_2 createFromParcel(Parcel in) {
            return new e_2(in.readLong());
        }

        @Override
        public e_2[] newArray(int size) {
            return new e_2[size];
        }
    };
}
