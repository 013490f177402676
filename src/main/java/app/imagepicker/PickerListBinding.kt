package app.imagepicker

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import tech.cybevel.ixdavan.R

/** The pickers' list fragments (layout picker_fragment): the grid, its progress indicator and the empty text. */
class PickerListBinding(
    val root: View,
    val recyclerView: RecyclerView,
    val progressIndicator: CircularProgressIndicator,
    val emptyView: TextView
) {
    /** Lays the grid out with the portrait or landscape column count of the current orientation. */
    fun setColumns(portrait: Int, landscape: Int) {
        val landscapeMode = root.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        recyclerView.layoutManager = GridLayoutManager(root.context, if (landscapeMode) landscape else portrait)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): PickerListBinding {
            val root = inflater.inflate(R.layout.picker_fragment, parent, false)
            return PickerListBinding(
                root,
                root.findViewById<View>(R.id.recycler_view) as RecyclerView,
                root.findViewById<View>(R.id.progress_indicator) as CircularProgressIndicator,
                root.findViewById<View>(R.id.empty_text) as TextView
            )
        }
    }
}
