/*
 * Shows one Date in a single TextView as a relative span from now, such as minutes or hours.
 * setDate marks bit 1 and requests a rebind. The pass then formats against the clock at that
 * moment, so the text does not advance by itself until the binding runs again.
 */
package app.ui.binding

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.e_2 as ViewDataBinding
import java.util.Date

open class RelativeDateBinding private constructor(view: View, bindings: Array<Any?>)
    : ViewDataBinding(0, view, null) {

    @JvmField var date: Date? = null
    // bit 1: date, bit 2: rebind everything
    var mDirtyFlags: Long = -1L
    // views
    val mboundView1: TextView

    init {
        (bindings[0] as ConstraintLayout).tag = null
        this.mboundView1 = bindings[1] as TextView
        this.mboundView1.apply { tag = null }
        setRootTag(view)
        // Sets bit 2 alone, which mask 3 includes, so the first pass formats the date.
        invalidateAll()
    }

    constructor(views: View) : this(views, ViewDataBinding.O(views, 2, null))

    override fun executeBindings() {
        val flagsForBindings: Long
        var modelDateLongMale: Long = 0
        val modelDate = this.date
        synchronized(this) {
            flagsForBindings = mDirtyFlags
            mDirtyFlags = 0
        }
        // Mask 3 is bit 1 (date) plus bit 2. So date must be non-null before any pass that has
        // either bit set, including the first pass after init.
        if (flagsForBindings and 3.toLong() != 0.toLong()) {
            modelDateLongMale = modelDate!!.getTime()
        }
        if (flagsForBindings and 3.toLong() != 0.toLong()) {
            // The minute resolution keeps seconds out of the text, and FORMAT_ABBREV_ALL asks for
            // abbreviated unit names.
            mboundView1.text = DateUtils.getRelativeTimeSpanString(modelDateLongMale, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0.toLong()) {
            return true
        } }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    /**
     * Only id 42 is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            42 -> {
                setDate(value as Date?)
                return true
            }
            else -> return false
        }
    }

    fun setDate(date: Date?) {
        this.date = date
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        w()
        requestRebind()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): RelativeDateBinding =
            androidx.databinding.e_2.L<RelativeDateBinding>(inflater, tech.cybevel.ixdavan.R.layout.list_item_day, parent, attachToParent, null)


        const val NO_VIEW_IDS = 0
    }
}
