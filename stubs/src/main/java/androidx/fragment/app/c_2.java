// Stands in for BackStackState (a saved back-stack entry); reads and writes through the served class.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public class c_2 implements Parcelable {
    public final BackStackState state;

    public c_2(Parcel in) {
        this.state = new BackStackState(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        state.writeToParcel(dest, flags);
    }

    public static final Creator<c_2> CREATOR = new Creator<c_2>() {
        @Override
        public c_2 createFromParcel(Parcel in) {
            return new c_2(in);
        }

        @Override
        public c_2[] newArray(int size) {
            return new c_2[size];
        }
    };
}
