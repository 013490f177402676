/*
 * Saved state of one int; writeToParcel writes only that int and nothing else.
 */
package widget

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/** A saved state of one int. */
class ParcelableBox : Parcelable {

    var value = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
    }

    companion object {
        /**
         * Android reads boxes back through this static CREATOR field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableBox> = ParcelCreator(29) as Parcelable.Creator<ParcelableBox>
    }
}
