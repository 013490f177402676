// Stands in for the document scanner's result (GmsDocumentScanningResult, obfuscated), sent as
// the extra "extra_scanning_result": a is the list of scanned pages (d_2).
package I4;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class c_2 implements Parcelable {
  public final List<d_2> a;

  public c_2(List<d_2> pages) {
    this.a = pages;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(a);
  }

  public static final Creator<c_2> CREATOR = new Creator<c_2>() {
    @Override
    public c_2 createFromParcel(Parcel in) {
      ArrayList<d_2> pages = new ArrayList<>();
      in.readTypedList(pages, d_2.CREATOR);
      return new c_2(pages);
    }

    @Override
    public c_2[] newArray(int size) {
      return new c_2[size];
    }
  };
}
