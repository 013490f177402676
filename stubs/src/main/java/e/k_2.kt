// Stands in for androidx.activity.result.IntentSenderRequest (obfuscated name, as the code's parcels
// rebuild it): the sender, the fill-in intent, the flag mask and values.
package e

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class k_2(@JvmField val a: IntentSender, @JvmField val b: Intent?, @JvmField val c: Int, @JvmField val d: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(a, flags)
        dest.writeParcelable(b, flags)
        dest.writeInt(c)
        dest.writeInt(d)
    }
}
