/*
 * Saved view state holding only the parent's state, like ParcelableBase; its own CREATOR is built
 * by ParcelCreator with argument 9.
 */
package state

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

class ParcelableSnapshot : ParcelableBase {

    constructor(superState: Parcelable) : super(superState)

    constructor(source: Parcel) : super(source)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableSnapshot> = ParcelCreator(9) as Parcelable.Creator<ParcelableSnapshot>
    }
}
