/*
 * Writes the grid state in a fixed order: two anchors, the counted offset and lookup arrays, three
 * flags as 0/1 ints, then the full-span list. CREATOR is ParcelCreator kind 27.
 */
package layout

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/** A staggered grid's saved state: anchors, span offsets and lookups, flags and full-span items. */
class ParcelableSelectionState : Parcelable {

    var anchorPosition = 0
    var visibleAnchorPosition = 0
    var offsetCount = 0
    var offsets: IntArray? = null
    var lookupCount = 0
    var lookups: IntArray? = null
    var reverseLayout = false
    var fromEnd = false
    var rtl = false
    var selections: ArrayList<ParcelableSelection>? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(anchorPosition)
        out.writeInt(visibleAnchorPosition)
        out.writeInt(offsetCount)
        // An array is written only when its count is positive, so a count of 0 means no array
        // follows.
        if (offsetCount > 0) out.writeIntArray(offsets)
        out.writeInt(lookupCount)
        if (lookupCount > 0) out.writeIntArray(lookups)
        out.writeInt(if (reverseLayout) 1 else 0)
        out.writeInt(if (fromEnd) 1 else 0)
        out.writeInt(if (rtl) 1 else 0)
        out.writeList(selections)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableSelectionState> = ParcelCreator(27) as Parcelable.Creator<ParcelableSelectionState>
    }
}
