// Stands in for BackStackRecordState (a saved fragment transaction); reads and writes through the served class.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 implements Parcelable {
    public final BackStackRecordState state;

    public b_2(Parcel in) {
        this.state = new BackStackRecordState(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        state.writeToParcel(dest, flags);
    }

    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            return new b_2(in);
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
}
