/*
 * Binds a print layout screen to a Template page and shows four of its settings as text:
 * orientation, page size title, a scale type label and a rows-by-columns grid. setPage sets the
 * page bit in dirtyFlags under a lock. H() takes and clears the bits, then rewrites all four texts
 * when the page bit or the initial-bind bit is set. Most views are passed to MainPagerBinding,
 * which holds the page field.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.e_2
import androidx.viewpager2.widget.ViewPager2
import app.binding.text.TextAdapters
import app.model.CapturedImage
import app.model.storage.PageSize
import app.model.storage.Template
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton

class PrintLayoutBinding private constructor(view: View, os: Array<Any?>) : MainPagerBinding(
    view,
    os[10] as LinearLayout,
    os[14] as LinearLayout,
    os[11] as LinearLayout,
    os[15] as LinearLayout,
    os[12] as LinearLayout,
    os[9] as TextView,
    os[13] as LinearLayout,
    os[16] as FloatingActionButton,
    os[6] as MaterialToolbar,
    os[8] as ViewPager2
) {

    // Dirty bits: 1 = page, 16 = initial bind
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val orientationText: TextView

    @JvmField
    val pageSizeText: TextView

    @JvmField
    val scaleText: TextView

    @JvmField
    val gridText: TextView

    init {
        val appBar = os[5] as AppBarLayout
        val header = os[7] as ConstraintLayout
        (os[0] as CoordinatorLayout).setTag(null)
        orientationText = os[1] as TextView
        orientationText.setTag(null)
        pageSizeText = os[2] as TextView
        pageSizeText.setTag(null)
        scaleText = os[3] as TextView
        scaleText.setTag(null)
        gridText = os[4] as TextView
        gridText.setTag(null)
        R(view)
        M()
    }

    /**
     * The 17 slots are 0 to 4 for views handled here and 5 to 16 for the ids in VIEWS_WITH_IDS.
     */
    constructor(view: View) : this(view, e_2.O(view, 17, VIEWS_WITH_IDS))

    /**
     * Takes and clears all pending bits in one locked step, so a setPage running meanwhile leaves
     * its bit for the next pass.
     */
    public override fun H() {
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val page = this.page
        // 0x11 is the page bit 1 plus the initial-bind bit 16.
        val pageDirty = flags and 0x11L
        var scaleType = 0
        var orientation: String? = null
        val sizeTitle: String?
        val grid: String?
        if (pageDirty != 0L) {
            var columns = 0
            var rows = 0
            var pageSize: PageSize? = null
            // A null page keeps rows, columns and scaleType at 0 and leaves orientation and the
            // size title null, so the grid text becomes "0 x 0".
            if (page != null) {
                orientation = page.pageOrientation
                scaleType = page.scaleType
                columns = page.columns
                rows = page.rows
                pageSize = page.pageSize
            }
            val rowsPart = "$rows x "
            sizeTitle = if (pageSize != null) pageSize.title else null
            // Example: rows 2 and columns 3 give "2 x " followed by 3, that is "2 x 3".
            grid = rowsPart + columns
        } else {
            sizeTitle = null
            // These nulls are never shown, since the write block below tests the same mask.
            grid = null
        }
        if (pageDirty != 0L) {
            TextAdapters.setText(orientationText, orientation)
            TextAdapters.setText(pageSizeText, sizeTitle)
            val textView = scaleText
            // Unknown scale types fall back to the "center inside" label.
            textView.text = if (scaleType == Template.SCALE_CENTER_INSIDE) textView.context.getString(2131886365)
            else if (scaleType == Template.SCALE_CENTER_CROP) textView.context.getString(2131886272)
            else if (scaleType == Template.SCALE_STRETCH) textView.context.getString(2131886737)
            else textView.context.getString(2131886365)
            TextAdapters.setText(gridText, grid)
        }
    }

    public override fun K(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Sets only the initial-bind bit 16, which is part of the 0x11 mask that H() tests.
     */
    public override fun M() {
        synchronized(this) {
            dirtyFlags = 16L
        }
        P()
    }

    /**
     * Returns true for ids 72, 67, 41 and 25 and false for any other. Id 72 goes through setPage,
     * and each accepted value must pass its cast.
     */
    public override fun S(variableId: Int, value: Any?): Boolean {
        if (72 == variableId) {
            setPage(value as Template?)
        } else if (67 == variableId) {
            value as Int
        } else if (41 == variableId) {
            value as Boolean
        } else {
            if (25 != variableId) {
                return false
            }
            val image = value as CapturedImage?
        }
        return true
    }

    /**
     * Stores the page before setting bit 1 under the lock, so an H() that sees the bit reads the
     * new page.
     */
    override fun setPage(page: Template?) {
        this.page = page
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        w()
        P()
    }

    companion object {
        @JvmField
        val VIEWS_WITH_IDS = SparseIntArray()

        /**
         * Maps view ids to os slots 5 to 16. Slots 6 and 8 to 16 hold the views handed to
         * MainPagerBinding.
         */
        init {
            VIEWS_WITH_IDS.put(2131296377, 5)
            VIEWS_WITH_IDS.put(2131297098, 6)
            VIEWS_WITH_IDS.put(2131296459, 7)
            VIEWS_WITH_IDS.put(2131297143, 8)
            VIEWS_WITH_IDS.put(2131296848, 9)
            VIEWS_WITH_IDS.put(2131296399, 10)
            VIEWS_WITH_IDS.put(2131296839, 11)
            VIEWS_WITH_IDS.put(2131296847, 12)
            VIEWS_WITH_IDS.put(2131296936, 13)
            VIEWS_WITH_IDS.put(2131296679, 14)
            VIEWS_WITH_IDS.put(2131296846, 15)
            VIEWS_WITH_IDS.put(2131296974, 16)
        }
    }
}
