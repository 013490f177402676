/*
 * Carries the image picker's colours, modes, limits, grid sizes, titles and preselected images as
 * a Parcelable. writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel
 * reads them back in that same order straight into the constructor. Adding, removing or reordering
 * a field therefore means changing both methods together. initDefaultValues needs a Context and
 * must run before the titles are used, since they may still be null.
 */
package tech.cybevel.imagepicker.model

import android.content.Context
import android.os.Parcel
import tech.cybevel.imagepicker.R
import android.os.Parcelable

/**
 * What the image picker shows and allows, passed to it as the "ImagePickerConfig" extra. The
 * parcel order is the field order below.
 */
class ImagePickerConfig(
    var statusBarColor: String = "#000000",
    var toolbarColor: String = "#212121",
    var backgroundColor: String = "#424242",
    var folderMode: Boolean = false,
    var multipleMode: Boolean = false,
    var showNumberIndicator: Boolean = false,
    var showCamera: Boolean = false,
    var isAlwaysShowDoneButton: Boolean = false,
    var maxSize: Int = Int.MAX_VALUE,
    var minSize: Int = 1,
    var folderGridCount: GridCount = GridCount(2, 4),
    var imageGridCount: GridCount = GridCount(3, 5),
    var folderTitle: String? = null,
    var imageTitle: String? = null,
    var limitMessage: String? = null,
    var selectedImages: ArrayList<Image> = ArrayList()
) : Parcelable {

    val isFolderMode: Boolean
        get() = folderMode

    val isMultipleMode: Boolean
        get() = multipleMode

    /** Fills the titles the caller left null from resources. */
    fun initDefaultValues(context: Context) {
        // Only null titles are replaced, so any title the caller supplied is kept.
        if (folderTitle == null) folderTitle = context.getString(R.string.filepicker_title_folder)
        if (imageTitle == null) imageTitle = context.getString(R.string.filepicker_title_file)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(statusBarColor)
        out.writeString(toolbarColor)
        out.writeString(backgroundColor)
        // Booleans are written as the ints 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (folderMode) 1 else 0)
        out.writeInt(if (multipleMode) 1 else 0)
        out.writeInt(if (showNumberIndicator) 1 else 0)
        out.writeInt(if (showCamera) 1 else 0)
        out.writeInt(if (isAlwaysShowDoneButton) 1 else 0)
        // Written as the raw int, so the Int.MAX_VALUE default survives the round trip unchanged.
        out.writeInt(maxSize)
        out.writeInt(minSize)
        // createFromParcel reads these two nested parcelables back with GridCount's class loader.
        out.writeParcelable(folderGridCount, flags)
        out.writeParcelable(imageGridCount, flags)
        // The titles may be null; Parcel's writeString and readString carry null through.
        out.writeString(folderTitle)
        out.writeString(imageTitle)
        out.writeString(limitMessage)
        // Written last and read last, with Image.CREATOR rebuilding each element.
        out.writeTypedList(selectedImages)
    }

    companion object CREATOR : Parcelable.Creator<ImagePickerConfig> {
        override fun createFromParcel(parcel: Parcel): ImagePickerConfig {
            val loader = GridCount::class.java.classLoader
            // The !! on the colours, grids and list holds for parcels this class wrote, since
            // those fields are non-null.
            return ImagePickerConfig(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readInt(), parcel.readInt(),
                parcel.readParcelable(loader)!!, parcel.readParcelable(loader)!!,
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.createTypedArrayList(Image.CREATOR)!!
            )
        }

        override fun newArray(size: Int): Array<ImagePickerConfig?> = arrayOfNulls(size)
    }
}
