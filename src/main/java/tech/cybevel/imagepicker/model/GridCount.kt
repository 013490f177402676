/*
 * Holds column counts for portrait and landscape and is Parcelable, so it can be stored in a
 * Bundle. The parcel constructor reads the two ints in the same order that writeToParcel writes
 * them.
 */
package tech.cybevel.imagepicker.model

import android.os.Parcel
import android.os.Parcelable

data class GridCount (val portrait: Int, val landscape: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * The order must match the Parcel constructor: portrait first, then landscape, or the two
     * counts would swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(portrait)
        parcel.writeInt(landscape)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can rebuild GridCount values and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GridCount> {
        override fun createFromParcel(parcel: Parcel): GridCount {
            return GridCount(parcel)
        }

        override fun newArray(size: Int): Array<GridCount?> {
            return arrayOfNulls(size)
        }
    }
}
