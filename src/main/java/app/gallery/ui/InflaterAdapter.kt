/*
 * Base adapter that keeps the activity as its context and a LayoutInflater made from it, which
 * subclasses use to inflate rows. Both fields are set in init for every value of kind.
 */
package app.gallery.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import recycler.UserListAdapter

abstract class InflaterAdapter(
    context: FragmentActivity,
    kind: Int,)
    : UserListAdapter() {
    val context: Context
    val inflater: LayoutInflater

    init {
        when (kind) {
            1 -> {
                this.context = context
                val from = LayoutInflater.from(this.context)
                inflater = from
            }
            else -> {
                this.context = context
                val from = LayoutInflater.from(this.context)
                inflater = from
            }
        }
    }
}
