/*
 * Inflates the folder properties layout and holds its title field and colour palette list, with
 * getRoot returning the inflated root.
 */
package app.binding.folder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import tech.cybevel.ixdavan.R

/** View binding of the user category's properties dialog (layout folder_edit_property: title, colour palette). */
class FolderEditPropertyBinding private constructor(
    private val rootView: View,
    @JvmField val etCategoryTitle: EditText,
    @JvmField val rvColorPalette: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FolderEditPropertyBinding {
            // Inflating against the parent without attaching lets its layout params apply. The
            // view is added only when attachToParent is true and a parent exists.
            val root = inflater.inflate(R.layout.folder_edit_property, parent, false)
            if (attachToParent) parent?.addView(root)
            // If either id is missing from the layout, the !! throws.
            return FolderEditPropertyBinding(
                root,
                root.findViewById<EditText>(R.id.et_category_title)!!,
                root.findViewById<RecyclerView>(R.id.rv_color_palette)!!
            )
        }
    }
}
