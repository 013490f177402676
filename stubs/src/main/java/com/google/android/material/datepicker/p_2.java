// Stands in for the date picker's Month: b(year, month) = Month.create.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike Month, defines no equals, hashCode or compareTo, so two p_2 values for the same month
 * compare unequal.
 */
public class p_2 implements Parcelable {
    public final Month month;

    private p_2(Month month) {
        this.month = month;
    }

    public static p_2 b(int year, int month) {
        return new p_2(Month.create(year, month));
    }

    public long timeInMillis() {
        return month.timeInMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(month.year);
        dest.writeInt(month.month);
    }

    public static final Creator<p_2> CREATOR = new Creator<p_2>() {
        @Override
        public p_2 createFromParcel(Parcel in) {
            return b(in.readInt(), in.readInt());
        }

        @Override
        public p_2[] newArray(int size) {
            return new p_2[size];
        }
    };
}
