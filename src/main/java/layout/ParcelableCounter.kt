package layout

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/** A list layout's saved scroll anchor: position, offset, and whether it counts from the end. */
class ParcelableCounter : Parcelable {

    var position = 0
    var offset = 0
    var fromEnd = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(position)
        out.writeInt(offset)
        out.writeInt(if (fromEnd) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableCounter> = ParcelCreator(25) as Parcelable.Creator<ParcelableCounter>
    }
}
