/*
 * Carries one page image Uri across a Parcel. The Uri is also passed to the superclass
 * constructor. ParcelCreator(3) rebuilds it.
 */
package uri;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** One scanned page: the image file's Uri (the scanner stand-in's I4.d_2). */
public final class ParcelableUri extends I4.d_2 implements Parcelable {
    public static final Parcelable.Creator<Object> CREATOR = new ParcelCreator(3);

    public final Uri imageUri;

    public ParcelableUri(Uri imageUri) {
        super(imageUri);
        this.imageUri = imageUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the Uri is written.
        dest.writeParcelable(imageUri, flags);
    }
}
