package app.binding.addpage

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The editor's add-page sheet (layout content_add): its root and the three sources a page can be
 * added from. EditingActivity builds it after checking each view is present.
 */
class AddPageBinding(
    val root: ConstraintLayout,
    val addFromCamera: LinearLayout,
    val addFromFolder: LinearLayout,
    val addFromScan: LinearLayout
)
