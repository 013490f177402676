package app.crop

import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.SnapHelperAttacher
import tech.cybevel.ixdavan.ui.edit.FilterActivity

/** What the filter strip's rows need: its layout manager, its snap helper and the screen. */
class BindingModel(
    val layoutManager: LinearLayoutManager,
    val helper: SnapHelperAttacher,
    val owner: FilterActivity,
)
