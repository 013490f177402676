// Stands in for FragmentManagerState: a = active, b = added, c = back stack, d = back-stack
// index, e = primary navigation fragment, f = back-stack state keys, X = back-stack states,
// Y = launched fragments.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class X_2 implements Parcelable {
    public ArrayList<String> a;
    public ArrayList<String> b;
    public b_2[] c;
    public int d;
    public String e;
    public ArrayList<String> f = new ArrayList<>();
    public ArrayList<c_2> X = new ArrayList<>();
    public ArrayList<S_2> Y;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(a);
        dest.writeStringList(b);
        dest.writeTypedArray(c, flags);
        dest.writeInt(d);
        dest.writeString(e);
        dest.writeStringList(f);
        dest.writeTypedList(X);
        dest.writeTypedList(Y);
    }
}
