/*
 * Writes a full-span item as three ints, then a count and its gaps, so a reader can tell whether
 * an array follows. CREATOR is ParcelCreator kind 26.
 */
package layout

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/** One full-span item of a staggered grid: its position, gap direction and per-span gaps. */
class ParcelableSelection : Parcelable {

    var position = 0
    var direction = 0
    var hasGapAfter = false
    var gaps: IntArray? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(position)
        out.writeInt(direction)
        out.writeInt(if (hasGapAfter) 1 else 0)
        val g = gaps
        // A null or empty gaps array is written as a single 0, with no array after it.
        if (g != null && g.isNotEmpty()) {
            out.writeInt(g.size)
            out.writeIntArray(g)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableSelection> = ParcelCreator(26) as Parcelable.Creator<ParcelableSelection>
    }
}
