package app.ui.click

/** Redraws the row at position (notifyItemChanged). */
fun j1.M_2.refreshItem(position: Int) = notifyItemChanged(position)
