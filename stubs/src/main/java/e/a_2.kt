// Stands in for androidx.activity.result.ActivityResult (obfuscated name, as the code's parcels
// rebuild it): `a` the result code, `b` the data.
package e

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class a_2(@JvmField val a: Int, @JvmField val b: Intent?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a)
        dest.writeInt(if (b == null) 0 else 1)
        b?.writeToParcel(dest, flags)
    }
}
