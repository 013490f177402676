/*
 * Rebuilds a GridCount2 from a Parcel by reading portrait and then landscape, matching
 * GridCount2.writeToParcel.
 */
package app.filepicker.model

import android.os.Parcel
import android.os.Parcelable

class GridCountCreator : Parcelable.Creator<GridCount2?> {
    override fun createFromParcel(parcel: Parcel): GridCount2? {
        val portrait = parcel.readInt()
        val landscape = parcel.readInt()
        return GridCount2(portrait, landscape)
    }

    /**
     * Parcel uses this for arrays, and every slot starts null.
     */
    override fun newArray(size: Int): Array<GridCount2?> {
        return arrayOfNulls(size)
    }
}
