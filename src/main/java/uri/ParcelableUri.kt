package uri

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/** One scanned page: the image file's uri. */
class ParcelableUri(val imageUri: Uri) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(imageUri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableUri> = ParcelCreator(3) as Parcelable.Creator<ParcelableUri>
    }
}
