package uri

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/** The document scanner's result (extra "extra_scanning_result"): the pages and the PDF. */
class ParcelableGroup(val pages: ArrayList<ParcelableUri?>?, val pdf: ParcelableLink?) : Parcelable {

    val items: ArrayList<ParcelableUri?>?
        get() = pages

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeList(pages)
        out.writeParcelable(pdf, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableGroup> = ParcelCreator(2) as Parcelable.Creator<ParcelableGroup>
    }
}
