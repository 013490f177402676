/*
 * Inflates the rename dialog's layout, adds it to a parent when asked, and looks up the title
 * field and its wrapping layout once, so callers reach them through fields.
 */
package app.shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import tech.cybevel.ixdavan.R

/** View binding of the rename dialog (layout dialog_rename: the title field). */
class RenameDialogBinding private constructor(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val titleLayout: TextInputLayout,
    @JvmField val titleInput: TextInputEditText
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RenameDialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RenameDialogBinding {
            // Inflating with attachToParent false still lets a non-null parent supply layout
            // params, and the view is added to the parent by hand below.
            val root = inflater.inflate(R.layout.dialog_rename, parent, false)
            // When parent is null, nothing is added even if attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // requireViewById throws when an id is missing, and the cast fails unless the layout's
            // root is a ConstraintLayout.
            return RenameDialogBinding(
                root as ConstraintLayout,
                root.requireViewById<TextInputLayout>(R.id.title_layout),
                root.requireViewById<TextInputEditText>(R.id.title_input)
            )
        }
    }
}
