/*
 * Writes the superclass state first and the optional int after it, using writeValue so that a null
 * also survives the parcel.
 */
package holder

import android.os.Parcel
import android.os.Parcelable
import android.view.AbsSavedState
import app.parcel.ParcelCreator

/** A view's saved state holding one optional int. */
class ParcelableInteger : AbsSavedState {

    var value: Int? = null

    constructor(superState: Parcelable) : super(superState)

    constructor(source: Parcel) : super(source, ParcelableInteger::class.java.classLoader)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeValue(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableInteger> = ParcelCreator(28) as Parcelable.Creator<ParcelableInteger>
    }
}
