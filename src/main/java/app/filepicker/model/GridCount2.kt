/*
 * Holds a portrait and a landscape count and writes both to a Parcel as two ints, portrait first,
 * for GridCountCreator to read back.
 */
package app.filepicker.model

import android.os.Parcel
import android.os.Parcelable

data class GridCount2(val portrait: Int, val landscape: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GridCount(portrait=$portrait, landscape=$landscape)"
    }

    /**
     * GridCountCreator reads these two ints back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(portrait)
        parcel.writeInt(landscape)
    }

    companion object {
        @JvmField
        val CREATOR: GridCountCreator = GridCountCreator()
    }
}
