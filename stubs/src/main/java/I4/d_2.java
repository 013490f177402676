// Stands in for one page of a document scan result (GmsDocumentScanningResult.Page, obfuscated):
// a is the page image's uri.
package I4;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class d_2 implements Parcelable {
  public final Uri a;

  public d_2(Uri imageUri) {
    this.a = imageUri;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(a, flags);
  }

  public static final Creator<d_2> CREATOR = new Creator<d_2>() {
    @Override
    public d_2 createFromParcel(Parcel in) {
      return new d_2(in.readParcelable(Uri.class.getClassLoader()));
    }

    @Override
    public d_2[] newArray(int size) {
      return new d_2[size];
    }
  };
}
