/*
 * Carries every setting the picker screens read: colours as hex strings, feature flags, selection
 * limits, grid counts, texts, the root directory, MIME filters and the items already selected.
 * writeToParcel writes the constructor properties and a few body properties in one fixed order,
 * and the CREATOR must read them in that same order. The folderMode, multipleMode, maxSize and
 * showCamera properties hold no state of their own. They read and write the constructor flags, so
 * setting either name changes the same value.
 */
package app.filepicker.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

class PickerConfig(
    // UI colours
    var statusBarColor: String = "#000000",
    var enableCamera: Boolean = false,
    var toolbarColor: String = "#212121",
    val toolbarTextColor: String = "#FFFFFF",
    val toolbarIconColor: String = "#FFFFFF",
    var backgroundColor: String = "#424242",
    val progressIndicatorColor: String = "#009688",
    val selectedIndicatorColor: String = "#1976D2",

    // Feature flags
    var multiSelect: Boolean = false,
    var showHidden: Boolean = false,
    var allowFolderNavigation: Boolean = false,
    var showPreview: Boolean = false,
    var enableSearch: Boolean = false,
    var maxSelection: Int = Int.MAX_VALUE,
    val minSelection: Int = 1,

    // Grid layout
    val folderGridCount: GridCount2 = GridCount2(2, 4),
    val imageGridCount: GridCount2 = GridCount2(2, 3),

    // Strings / UX
    var title: String? = null,
    var doneText: String? = null,
    var emptyMessage: String? = null,
    var cancelText: String? = null,
    val rootDirectory: ConfigMode = ConfigMode.DCIM,
    var sortOrder: String? = null,
    val showDeviceFiles: Boolean = false,
    // State
    val selectedFileItems: ArrayList<FileItem> = ArrayList(),
    var mimeTypes: Array<String> = arrayOf("application/pdf")
) : Parcelable {

    /** Titles and the app name, filled by the picker from resources when left null. */
    var folderTitle: String? = null
    var fileTitle: String? = null
    var appName: String? = null

    /** The image picker's names for the same settings, as the folder screen sets them. */
    var folderMode: Boolean
        get() = allowFolderNavigation
        set(value) { allowFolderNavigation = value }
    var multipleMode: Boolean
        get() = multiSelect
        set(value) { multiSelect = value }
    /**
     * maxSize reads and writes maxSelection, whose default of Int.MAX_VALUE puts no practical cap
     * on the selection.
     */
    var maxSize: Int
        get() = maxSelection
        set(value) { maxSelection = value }
    var showCamera: Boolean
        get() = enableCamera
        set(value) { enableCamera = value }
    var showNumberIndicator = false
    var limitMessage: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(statusBarColor)
        // Booleans are written as ints, 1 for true and 0 for false, and the reader has to turn
        // them back into booleans.
        out.writeInt(if (enableCamera) 1 else 0)
        out.writeString(toolbarColor)
        out.writeString(toolbarTextColor)
        out.writeString(toolbarIconColor)
        out.writeString(backgroundColor)
        out.writeString(progressIndicatorColor)
        out.writeString(selectedIndicatorColor)
        out.writeInt(if (multiSelect) 1 else 0)
        out.writeInt(if (showHidden) 1 else 0)
        out.writeInt(if (allowFolderNavigation) 1 else 0)
        out.writeInt(if (showPreview) 1 else 0)
        out.writeInt(if (enableSearch) 1 else 0)
        out.writeInt(maxSelection)
        out.writeInt(minSelection)
        // The grid counts are written as nested Parcelables. With the defaults they carry portrait
        // 2 and landscape 4 for folders, and 2 and 3 for images.
        out.writeParcelable(folderGridCount, flags)
        out.writeParcelable(imageGridCount, flags)
        out.writeString(title)
        out.writeString(doneText)
        out.writeString(emptyMessage)
        out.writeString(cancelText)
        // Only the constant's name is stored, so the reader must map that name back to a
        // ConfigMode.
        out.writeString(rootDirectory.name)  // Write enum as string
        out.writeString(sortOrder)
        out.writeInt(if (showDeviceFiles) 1 else 0)

        // Write list of FileItems
        out.writeInt(selectedFileItems.size)
        // The count written just above tells the reader how many FileItem parcelables follow. An
        // empty list writes 0 and no items.
        for (item in selectedFileItems) {
            out.writeParcelable(item, flags)
        }
        // writeStringArray stores the array's length followed by each entry.
        out.writeStringArray(mimeTypes)
        // Of the three body title fields, only folderTitle is written, so fileTitle and appName do
        // not travel with the parcel.
        out.writeString(folderTitle)
        out.writeInt(if (showNumberIndicator) 1 else 0)
        out.writeString(limitMessage)

    }

    companion object {
        /**
         * The CREATOR is a ParcelCreator built with 5 and cast to this type. It has to read the
         * fields in exactly the order writeToParcel writes them.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PickerConfig> =
            ParcelCreator(5) as Parcelable.Creator<PickerConfig>
    }


}
