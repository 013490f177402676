/*
 * Describes one picked file (its URI, display name, containing bucket and MIME type) and writes it
 * into a Parcel, which FileItemCreator reads back in the same field order.
 */
package app.filepicker.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class FileItem(
    val uri: Uri?,
    val name: String?,
    val bucketId: Long,
    val bucketName: String,
    val mimeType: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of these writes must match the reads in FileItemCreator.createFromParcel.
        parcel.writeParcelable(uri, flags);
        parcel.writeString(name);
        parcel.writeLong(bucketId);
        parcel.writeString(bucketName);
        parcel.writeString(mimeType);
    }

    companion object {
        @JvmField
        val CREATOR: FileItemCreator = FileItemCreator()
    }
}
