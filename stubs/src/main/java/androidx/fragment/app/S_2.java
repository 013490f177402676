// Stands in for FragmentManager.LaunchedFragmentInfo: a = the fragment's who, b = request code.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Built empty and then filled field by field, unlike the real class, whose constructor takes both
 * values.
 */
public class S_2 implements Parcelable {
    public String a;
    public int b;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeInt(b);
    }

    public static final Creator<S_2> CREATOR = new Creator<S_2>() {
        @Override
        public S_2 createFromParcel(Parcel in) {
            S_2 s = new S_2();
            s.a = in.readString();
            s.b = in.readInt();
            return s;
        }

        @Override
        public S_2[] newArray(int size) {
            return new S_2[size];
        }
    };
}
