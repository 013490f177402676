package uri

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/** A scan's PDF: its uri and page count. */
class ParcelableLink(val uri: Uri?, val pageCount: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeInt(pageCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableLink> = ParcelCreator(4) as Parcelable.Creator<ParcelableLink>
    }
}
