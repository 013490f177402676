/*
 * Rebuilds a FileItem from a Parcel by reading the five fields in the order FileItem.writeToParcel
 * wrote them.
 */
package app.filepicker.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class FileItemCreator : Parcelable.Creator<FileItem> {
    override fun createFromParcel(parcel: Parcel): FileItem {
        val uri: Uri? = parcel.readParcelable(Uri::class.java.classLoader)
        val name = parcel.readString()
        val bucketId = parcel.readLong()
        // bucketName is non-null in FileItem, so a null read becomes an empty string.
        val bucketName = parcel.readString() ?: ""
        val mimeType = parcel.readString()
        return FileItem(uri, name, bucketId, bucketName, mimeType)
    }

    override fun newArray(size: Int): Array<FileItem?> {
        return arrayOfNulls(size)
    }
}
