/*
 * Holds the two text views of a folder row, looked up once when the holder is created from the
 * inflated row view.
 */
package app.gallery.ui

import android.view.View
import android.widget.TextView
import recycler.ItemHolder

class FolderViewHolder(globalView: View) : ItemHolder(globalView) {
    // R.id.text_folder_name
    val folderName: TextView = globalView.findViewById<TextView>(2131297075)!!
    // R.id.text_photo_count
    val photoCount: TextView = globalView.findViewById<TextView>(2131297079)!!
}
