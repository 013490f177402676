/*
 * Saved view state holding only the parent's state, like ParcelableBase; its own CREATOR is built
 * by ParcelCreator with argument 10.
 */
package state

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

class ParcelableEntry : ParcelableBase {

    constructor(superState: Parcelable) : super(superState)

    constructor(source: Parcel) : super(source)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableEntry> = ParcelCreator(10) as Parcelable.Creator<ParcelableEntry>
    }
}
