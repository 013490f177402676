package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base holder of the picker lists' rows. */
open class ItemHolder(view: View) : RecyclerView.ViewHolder(view)
