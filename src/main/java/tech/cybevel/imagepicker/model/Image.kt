/*
 * Describes one image by its uri, name, bucket id and bucket name, and is Parcelable. The four
 * fields are written to a Parcel and read back in one fixed order.
 */
package tech.cybevel.imagepicker.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Image (
    var uri: Uri?,
    var name: String?,
    var bucketId: Long = 0,
    var bucketName: String = "",
) : Parcelable{
    /**
     * A null bucket name read back becomes an empty string, which matches the default, while a
     * null name stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString() ?: ""
    ) {
    }

    /**
     * This order sets the layout the Parcel constructor reads: uri, name, bucketId, bucketName.
     * Changing the order on only one side mixes up the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeLong(bucketId)
        parcel.writeString(bucketName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

}
