package widgets

import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView item decoration that subclasses draw over the list with. */
abstract class ChildItemHolder : RecyclerView.ItemDecoration()
