/*
 * Binds one purchase row to a Purchase2 summary. Name, amount and date are copied as they are, and
 * the acknowledged flag picks a status icon, a status text and one color that tints both the icon
 * and the status text. setSummary sets bit 1 in dirtyFlags under a lock. H() takes and clears the
 * bits, then rewrites every view when the summary bit or the initial-bind bit 4 is set.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.e_2
import app.binding.text.TextAdapters
import app.model.storage.Purchase2
import app.purchase.PurchaseRenderer
import app.res.ContextColors
import com.bumptech.glide.c_2
import com.google.android.material.card.MaterialCardView

open class PurchaseItemBinding private constructor(view: View, os: Array<Any?>) : SingleFieldBaseBinding(0, view, null) {

    // Dirty bits: 1 = summary, 4 = initial bind
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val purchaseName: TextView

    @JvmField
    val valueAndCurrency: TextView

    @JvmField
    val purchaseDate: TextView

    @JvmField
    val purchaseStatusIcon: ImageView

    @JvmField
    val purchaseStatus: TextView

    init {
        val layout = os[6] as LinearLayout
        (os[0] as MaterialCardView).setTag(null)
        purchaseName = os[1] as TextView
        purchaseName.setTag(null)
        valueAndCurrency = os[2] as TextView
        valueAndCurrency.setTag(null)
        purchaseDate = os[3] as TextView
        purchaseDate.setTag(null)
        purchaseStatusIcon = os[4] as ImageView
        purchaseStatusIcon.setTag(null)
        purchaseStatus = os[5] as TextView
        purchaseStatus.setTag(null)
        R(view)
        M()
    }

    /**
     * Of the 7 slots, 0 to 5 are the views kept here and slot 6 comes from the single id in
     * VIEWS_WITH_IDS.
     */
    constructor(view: View) : this(view, e_2.O(view, 7, VIEWS_WITH_IDS))

    /**
     * Takes and clears the pending bits in one locked step; mask 5 covers the summary bit 1 and
     * the initial-bind bit 4.
     */
    public override fun H() {
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val summary = this.summary
        val summaryDirty = flags and 5L
        var color = 0
        var productName: String? = null
        val purchaseAmount: String?
        val drawable: Drawable?
        val statusText: String?
        val purchaseTime: Long
        if (summaryDirty != 0L) {
            // A null summary leaves acknowledged false, so an empty row still gets the
            // not-acknowledged icon, text and color, with a null name and amount and time 0.
            var acknowledged = false
            if (summary != null) {
                acknowledged = summary.isAcknowledged
                purchaseTime = summary.purchaseTime
                productName = summary.productName
                purchaseAmount = summary.purchaseAmount
            } else {
                purchaseAmount = null
                productName = null
                purchaseTime = 0L
            }
            if (summaryDirty != 0L) {
                flags = flags or (if (acknowledged) 336L else 168L)
            }
            drawable = c_2.u(purchaseStatusIcon.context, if (acknowledged) 2131230862 else 2131230966)
            val colorRes = if (acknowledged) 2131099708 else 2131099716
            statusText = purchaseStatus.resources.getString(if (acknowledged) 2131886117 else 2131886626)
            // The same resolved color is applied below to the icon filter and to the status text,
            // so the two match.
            color = ContextColors.getColor(c.context, colorRes)
        } else {
            // These values are never applied, because the write block below uses the same mask.
            purchaseTime = 0L
            purchaseAmount = null
            drawable = null
            statusText = null
        }
        if ((flags and 5L) != 0L) {
            TextAdapters.setText(purchaseName, productName)
            TextAdapters.setText(valueAndCurrency, purchaseAmount)
            c_2.b(purchaseDate, purchaseTime)
            purchaseStatusIcon.setImageDrawable(drawable)
            purchaseStatusIcon.setColorFilter(color)
            TextAdapters.setText(purchaseStatus, statusText)
            purchaseStatus.setTextColor(color)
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
     * Sets only bit 4, which is part of the mask 5 that H() tests.
     */
    public override fun M() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        P()
    }

    /**
     * Id 42 sets the summary; any id other than 42 or 46 returns false.
     */
    public override fun S(variableId: Int, value: Any?): Boolean {
        if (42 == variableId) {
            setSummary(value as Purchase2?)
        } else {
            if (46 != variableId) {
                return false
            }
            // The renderer is not used by this layout.
            val renderer = value as PurchaseRenderer?
        }
        return true
    }

    /**
     * Stores the summary before setting bit 1 under the lock, so the next H() reads the new value.
     */
    override fun setSummary(summary: Purchase2?) {
        this.summary = summary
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
         * Maps the single view id to os slot 6, the LinearLayout read in init.
         */
        init {
            VIEWS_WITH_IDS.put(2131296884, 6)
        }
    }
}
