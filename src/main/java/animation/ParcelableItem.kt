/*
 * Carries an animation view's state through a Parcel: writeToParcel appends six fields after the
 * superclass's state, and the shared CREATOR builds instances back from a Parcel.
 */
package animation

import android.os.Parcel
import android.os.Parcelable
import android.view.AbsSavedState
import app.parcel.ParcelCreator

/** An animation view's saved state: animation name, progress, playing, assets folder and repeat settings. */
class ParcelableItem : AbsSavedState {

    var name: String? = null
    var progress = 0f
    var playing = false
    var folder: String? = null
    var repeatMode = 0
    var repeatCount = 0

    constructor(superState: Parcelable) : super(superState)

    constructor(source: Parcel) : super(source, ParcelableItem::class.java.classLoader)

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The superclass's state goes first, so anything reading this parcel must consume it
        // before these fields.
        super.writeToParcel(out, flags)
        out.writeString(name)
        out.writeFloat(progress)
        // The playing flag is written as the int 1 or 0.
        out.writeInt(if (playing) 1 else 0)
        out.writeString(folder)
        out.writeInt(repeatMode)
        out.writeInt(repeatCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableItem> = ParcelCreator(6) as Parcelable.Creator<ParcelableItem>
    }
}
