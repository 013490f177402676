/*
 * Carries a PDF Uri and its page count across a Parcel. ParcelCreator(4) rebuilds it.
 */
package uri;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** A scan's PDF: its Uri and page count. */
public final class ParcelableLink implements Parcelable {
    public static final Parcelable.Creator<Object> CREATOR = new ParcelCreator(4);

    public final Uri uri;
    public final int pageCount;

    public ParcelableLink(Uri uri, int pageCount) {
        this.uri = uri;
        this.pageCount = pageCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reader must take the Uri first, then the count.
        dest.writeParcelable(uri, flags);
        dest.writeInt(pageCount);
    }
}
