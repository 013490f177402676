/*
 * Saves a range slider's bounds, thumb values, step size and focus after the parent view state.
 * writeToParcel fixes the field order that reading must follow. CREATOR comes from ParcelCreator
 * with argument 1.
 */
package range

import android.os.Parcel
import android.os.Parcelable
import android.view.AbsSavedState
import app.parcel.ParcelCreator

/** A range slider's saved state: bounds, thumb values, step and focus. */
class ParcelableRange : AbsSavedState {

    var valueFrom = 0f
    var valueTo = 0f
    var values = ArrayList<Float>()
    var stepSize = 0f
    var hasFocus = false

    constructor(superState: Parcelable) : super(superState)

    constructor(source: Parcel) : super(source, ParcelableRange::class.java.classLoader)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeFloat(valueFrom)
        out.writeFloat(valueTo)
        out.writeList(values)
        out.writeFloat(stepSize)
        // A one-element boolean array carries the focus flag, so reading needs a matching array
        // read.
        out.writeBooleanArray(booleanArrayOf(hasFocus))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableRange> = ParcelCreator(1) as Parcelable.Creator<ParcelableRange>
    }
}
