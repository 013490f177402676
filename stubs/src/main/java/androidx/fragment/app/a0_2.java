// Stands in for FragmentState (a saved fragment); reads and writes through the served class.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public class a0_2 implements Parcelable {
    public final FragmentState state;

    public a0_2(Parcel in) {
        this.state = new FragmentState(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        state.writeToParcel(dest, flags);
    }

    public static final Creator<a0_2> CREATOR = new Creator<a0_2>() {
        @Override
        public a0_2 createFromParcel(Parcel in) {
            return new a0_2(in);
        }

        @Override
        public a0_2[] newArray(int size) {
            return new a0_2[size];
        }
    };
}
