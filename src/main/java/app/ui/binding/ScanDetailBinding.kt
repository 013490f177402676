/*
 * Binds a layout holding an AeroDrawingView and a set of tool views to a ViewerStateHolder. The
 * state's size, color and type drive seven texts, a tint, text visibility and seven c_2.X calls.
 * The class extends ViewerBinding, passing it fourteen views taken from fixed slots of a 26-slot
 * bound-view array, and assigns the brush and action fields itself in init. setViewState marks bit
 * 1 and requests a rebind. executeBindings recomputes everything whenever bit 1, or the
 * full-rebind bit 4, is set.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.util.SparseIntArray
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.e_2 as ViewDataBinding
import com.bumptech.glide.c_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import crop.ViewerStateHolder
import app.model.CapturedImage
import binding.BindingAdapters
import tech.cybevel.ixdavan.views.drawing.AeroDrawingView

class ScanDetailBinding private constructor(view: View, os: Array<Any?>) : ViewerBinding(
    view,
    os[8] as ImageView,
    os[6] as ImageView,
    os[25] as FrameLayout,
    os[19] as AeroDrawingView,
    os[22] as MaterialButton,
    os[12] as ImageView,
    os[10] as ImageView,
    os[4] as ImageView,
    os[2] as ImageView,
    os[21] as MaterialButton,
    os[18] as MaterialButton,
    os[14] as ImageView,
    os[17] as MaterialToolbar,
    os[20] as MaterialButton
) {

    private var dirtyFlags: Long = -1
    private val titleText: TextView = os[1] as TextView
    private val sizeText: TextView = os[11] as TextView
    private val dateText: TextView = os[13] as TextView
    private val previewImage: ImageView = os[15] as ImageView
    private val pagesText: TextView = os[3] as TextView
    private val typeText: TextView = os[5] as TextView
    private val ownerText: TextView = os[7] as TextView
    private val statusText: TextView = os[9] as TextView


    constructor(view: View) : this(
        view,
        ViewDataBinding.O(
            view,
            26,
            SCAN_DETAIL_IDS
        )
    )

    init {
        // The seven brush icons and the three action buttons the screen wires (slot guesses).
        brushButton0 = os[2] as View; brushButton1 = os[4] as View; brushButton2 = os[6] as View; brushButton3 = os[8] as View
        // Slot 15 is assigned both to brushButton6 and to previewImage, so the two refer to the
        // same view.
        brushButton4 = os[10] as View; brushButton5 = os[14] as View; brushButton6 = os[15] as View
        brushSettingsButton = os[20] as View; saveButton = os[18] as View; closeButton = os[21] as View
        backButton.setTag(null)
        menuButton.setTag(null)
        undoButton.setTag(null)
        redoButton.setTag(null)
        (os[0] as CoordinatorLayout).setTag(null)
        titleText.setTag(null)
        sizeText.setTag(null)
        dateText.setTag(null)
        previewImage.setTag(null)
        pagesText.setTag(null)
        typeText.setTag(null)
        ownerText.setTag(null)
        statusText.setTag(null)
        penButton.setTag(null)
        eraserButton.setTag(null)
        pageIcon.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Reads the state once and formats its size into seven strings with one resource. It then
     * turns type values 1 to 7 into seven booleans, and each boolean drives one text's visibility
     * and one c_2.X call. For example, type 2 makes only z5 true: pagesText gets 0, the other six
     * texts get 8, and only penButton receives true.
     */
    override fun executeBindings() {
        var j: Long
        var b: Float
        var z1: Boolean = false
        var z2: Boolean = false
        var z3: Boolean = false
        var z4: Boolean = false
        var z5: Boolean = false
        var z6: Boolean = false
        var z7: Boolean = false
        var i1: Int = 0
        var i2: Int = 0
        var i3: Int = 0
        var i4: Int = 0
        var i5: Int = 0
        var i6: Int = 0
        var i7: Int = 0
        var i8: Int = 0
        var str: String? = null
        var str2: String? = null
        var str3: String? = null
        var str4: String? = null
        var str5: String? = null
        var str6: String? = null
        var str7: String? = null

        synchronized(this) {
            j = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val items = 0
        val vs = this.viewState

        // Mask 5 is state (1) or full rebind (4). With a null state, size 0, color 0 and type 0
        // are used. Type 0 matches none of 1 to 7, so all seven texts are hidden.
        if ((j and 5) != 0L) {
            var i0 = 0
            if (vs != null) {
                b = vs.size
                i1 = vs.color
                i0 = vs.type
            } else {
                b = 0f
                i1 = 0
                i0 = 0
            }
            // Every text receives the same formatted size; only their visibility differs.
            str6 = this.titleText.resources.getString(2131886175, *arrayOf<Any>(b))
            str5 = this.pagesText.resources.getString(2131886175, *arrayOf<Any>(b))
            str4 = this.dateText.resources.getString(2131886175, *arrayOf<Any>(b))
            str3 = this.typeText.resources.getString(2131886175, *arrayOf<Any>(b))
            str2 = this.sizeText.resources.getString(2131886175, *arrayOf<Any>(b))
            str = this.statusText.resources.getString(2131886175, *arrayOf<Any>(b))
            str7 = this.ownerText.resources.getString(2131886175, *arrayOf<Any>(b))

            z1 = i0 == 6
            z7 = (i0 == 1)
            z2 = (i0 == 5)
            z3 = (i0 == 4)
            z5 = (i0 == 2)
            z6 = (i0 == 7)
            z4 = (i0 == 3)
            if ((j and 5) != 0L) {
                j = j or if (z1) 1024L else 512L
            }
            if ((j and 5) != 0L) {
                j = j or if (z7) 16384L else 8192L
            }
            if ((j and 5) != 0L) {
                j = j or if (z2) 65536L else 32768L
            }
            if ((j and 5) != 0L) {
                j = j or if (z3) 64L else 32L
            }
            if ((j and 5) != 0L) {
                j = j or if (z5) 16L else 8L
            }
            if ((j and 5) != 0L) {
                j = j or if (z6) 4096L else 2048L
            }
            if ((j and 5) != 0L) {
                j = j or if (z4) 256L else 128L
            }
            // Only the views belonging to the current mode are shown
            i2 = if (z1) {
                items
            } else {
                // 8 is View.GONE and items, which is 0, is View.VISIBLE.
                8
            }
            i3 = if (z7) {
                items
            } else {
                8
            }
            i4 = if (z2) {
                items
            } else {
                8
            }
            i7 = if (z3) {
                items
            } else {
                8
            }
            i5 = if (z5) {
                items
            } else {
                8
            }
            i6 = if (z6) {
                items
            } else {
                8
            }
            i8 = if (z4) {
                items
            } else {
                8
            }
        }

        // Each text is paired with one control by type: 1 title and eraser, 2 pages and pen, 3
        // type and menu, 4 owner and back, 5 status and redo, 6 size and undo, 7 date and page
        // icon.
        if ((j and 5) != 0L) {
            c_2.X(this.backButton, z3)
            c_2.X(this.menuButton, z4)
            c_2.X(this.undoButton, z1)
            c_2.X(this.redoButton, z2)
            BindingAdapters.setText(this.titleText, str6)
            this.titleText.visibility = i3
            BindingAdapters.setText(this.sizeText, str2)
            this.sizeText.visibility = i2
            BindingAdapters.setText(this.dateText, str4)
            this.dateText.visibility = i6
            // The state's color tints previewImage.
            this.previewImage.setColorFilter(i1)
            BindingAdapters.setText(this.pagesText, str5)
            this.pagesText.visibility = i5
            BindingAdapters.setText(this.typeText, str3)
            this.typeText.visibility = i8
            BindingAdapters.setText(this.ownerText, str7)
            this.ownerText.visibility = i7
            BindingAdapters.setText(this.statusText, str)
            this.statusText.visibility = i4
            c_2.X(this.penButton, z5)
            c_2.X(this.eraserButton, z7)
            c_2.X(this.pageIcon, z6)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * Only id 6 changes what gets bound; unknown ids return false.
     */
    override fun setVariable(i: Int, o: Any?): Boolean {
        return when (i) {
            6 -> {
                setViewState(o as ViewerStateHolder?)
                true
            }
            25 -> {
                o as CapturedImage?
                true
            }
            else -> false
        }
    }

    /**
     * Overrides the ViewerBinding setter so that storing the state also sets bit 1 and schedules a
     * rebind.
     */
    override fun setViewState(z: ViewerStateHolder?) {
        this.viewState = z
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }
        w()
        requestRebind()
    }

    companion object {
        /**
         * Pairs ten view ids with slots 16 to 25 of the 26-slot array passed to ViewDataBinding.O.
         */
        val SCAN_DETAIL_IDS = SparseIntArray().apply {
            put(2131296377, 16)
            put(2131297098, 17)
            put(2131296930, 18)
            put(2131296549, 19)
            put(2131297125, 20)
            put(2131296907, 21)
            put(2131296602, 22)
            put(2131296399, 23)
            put(2131297099, 24)
            put(2131296447, 25)
        }
    }

}
