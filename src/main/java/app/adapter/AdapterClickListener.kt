package app.adapter

import android.view.View

/**
 * Click listener of an adapter's own rows: kind 5 runs a MultiTypeAdapter2 footer's retry
 * callback; any other kind appends an empty note list item (ClickDispatcher kind 1).
 */
class AdapterClickListener(private val adapter: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            5 -> ((adapter as MultiTypeAdapter2).itemList as d6.a_2?)?.invoke()
            else -> ClickDispatcher(adapter, 1).onClick(v)
        }
    }
}
