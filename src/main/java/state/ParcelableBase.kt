package state

import android.os.Parcel
import android.os.Parcelable
import android.view.AbsSavedState
import app.parcel.ParcelCreator

/** A view's saved state that keeps only its parent's state; the other state classes share it. */
open class ParcelableBase : AbsSavedState {

    constructor(superState: Parcelable) : super(superState)

    constructor(source: Parcel) : super(source, ParcelableBase::class.java.classLoader)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableBase> = ParcelCreator(7) as Parcelable.Creator<ParcelableBase>
    }
}
