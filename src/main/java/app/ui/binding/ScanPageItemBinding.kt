package app.ui.binding

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.e_2 as ViewDataBinding
import binding.BindingAdapters
import callback.ClickListener
import callback.OnItemClickListener
import com.bumptech.glide.c_2
import com.google.android.material.card.MaterialCardView
import e0.g_2
import f2.b_2
import app.model.CapturedImage
import s0.H_2
import s0.T_2
import app.scanner.ScanState
import tech.cybevel.ixdavan.ui.scanner.ScannerActivity
import tech.cybevel.ixdavan.ui.scanpreview.PreviewActivity
import util.CollectionUtils

/**
 * Binds one captured page card. The flag bits are 1 for scan state, 2 for item and 4 for a full
 * rebind.
 */
class ScanPageItemBinding private constructor(view: View, os: Array<Any?>) : ViewDataBinding(0, view, null), OnItemClickListener {

    private var item: CapturedImage? = null
    private var scanState: ScanState? = null
    private val pageNumber: TextView = os[2] as TextView
    private val thumbnail: ImageView = os[1] as ImageView
    /**
     * Starts with every bit set, so the first pass treats everything as changed.
     */
    private var dirtyFlags: Long = -1L
    private val card: MaterialCardView = os[0] as MaterialCardView
    private val clickListener: ClickListener

    constructor(view: View) : this(view, ViewDataBinding.O(view, 3, null))

    init {
        pageNumber.setTag(null)
        thumbnail.setTag(null)
        card.setTag(null)
        setRootTag(view)
        clickListener = ClickListener(1, 0, this)
        invalidateAll()
    }

    override fun executeBindings() {
        val j: Long
        var str: String?
        var str2: String? = null

        // Flags are read and cleared under the lock. A setter that runs meanwhile marks its bit
        // for the next pass, so its change is not lost.
        synchronized(this) {
            j = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val cr = this.item
        var position = 0

        // A null item counts as position 0. The page label is 1-based (position 0 shows "1"),
        // while the transition name is built from "SCAN" and the raw position.
        if ((j and 6) != 0L) {
            position = cr?.position ?: 0
            str2 = position.toString()
            str = (position + 1).toString()
            str2 = CollectionUtils.concat("SCAN", str2)
        } else {
            str = null
        }
        if ((j and 6) != 0L) {
            BindingAdapters.setText(this.pageNumber, str)
            c_2.f(this.thumbnail, cr)

            // Transition names exist only from API 21, hence the version check.
            if (ViewDataBinding.h >= 21) {
                this.card.transitionName = str2
            }
        }
        // The click listener is attached only on a full rebind. Item changes keep the existing
        // one.
        if ((j and 4) != 0L) {
            this.card.setOnClickListener(this.clickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun setVariable(i: Int, o: Any?): Boolean {
        if (11 == i) {
            setScanState(o as ScanState?)
        } else if (26 != i) {
            return false
        } else {
            setItem(o as CapturedImage?)
        }
        return true
    }


    fun setItem(n: CapturedImage?) {
        item = n
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2
        }
        w()
        requestRebind()
    }

    fun setScanState(o: ScanState?) {
        this.scanState = o
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }
        w()
        requestRebind()
    }

    override fun onClick(view: View, i: Int) {
        val scanState: ScanState? = this.scanState
        val image: CapturedImage? = this.item
        // Nothing happens until a scan state is bound. The item must be bound too, because its
        // position is read with !!.
        if (scanState != null) {
            val a: ScannerActivity = scanState.activity

            val intent = Intent(a, PreviewActivity::class.java)
            intent.putExtra("capture", image)
            intent.putExtra("index", image!!.position)
            T_2.a
            intent.putExtra("CAPTURE_SCAN", H_2.k(view))

            // Shared-element transition only when the card has a transition name
            val transitionName = H_2.k(view)
            val activityOptions = if (transitionName != null) {
                b_2(g_2.a(a, view, transitionName), 29)
            } else {
                null
            }
            // A null bundle starts the preview without a shared-element animation.
            a.startActivity(
                intent,
                if (activityOptions != null) (activityOptions.b as ActivityOptions).toBundle() else null
            )
        }
    }


    companion object {
        const val zero: Int = 0
    }
}
