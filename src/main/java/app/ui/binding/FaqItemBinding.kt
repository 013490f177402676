/*
 * Binds a FaqItem to a card: the question as plain text and the answer parsed as HTML, with the
 * answer shown only when expanded is true. Setters mark bits in dirtyFlags_1 (0x1 faq, 0x2
 * expanded, 0x4 everything) and request a rebind. executeBindings takes and clears those bits
 * under the lock and updates only the affected views.
 */
package app.ui.binding

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.databinding.e_2 as ViewDataBinding
import app.adapters.BindingAdapters
import app.model.storage.FaqItem
import com.google.android.material.card.MaterialCardView

open class FaqItemBinding private constructor(
    _root: View,
    bindings: Array<Any?>
) : ViewDataBinding(0, _root, null) {
    @JvmField
    var faq: FaqItem? = null
    @JvmField
    var expanded: Boolean = false
    @JvmField
    var dirtyFlags_1: Long = -0x1L
    @JvmField
    val tvQuestion: TextView
    @JvmField
    val tvAnswer: TextView

    constructor(_root: View) : this(_root, ViewDataBinding.O(_root, 3, null))

    init {
        (bindings[0] as MaterialCardView).setTag(null)
        this.tvQuestion = bindings[1] as TextView
        this.tvQuestion.setTag(null)
        this.tvAnswer = bindings[2] as TextView
        this.tvAnswer.setTag(null)
        setRootTag(_root)
        invalidateAll()
    }

    public override fun executeBindings() {
        var faqRawDirtyFlags: Long = 0L
        synchronized(this) {
            faqRawDirtyFlags = dirtyFlags_1
            dirtyFlags_1 = 0L
        }
        val faq = this.faq
        val expanded: Boolean = this.expanded
        var faqQuestion: String? = null
        var faqAnswer: String? = null
        // Mask 5 means faq changed or a full rebind was requested; with a null faq, both texts are
        // set to null.
        if ((faqRawDirtyFlags and 5L) != 0L && faq != null) {
            faqQuestion = faq.question
            faqAnswer = faq.answer
        }
        // Mask 6 means expanded changed or a full rebind was requested; collapsed gives GONE,
        // expanded keeps 0 (View.VISIBLE). Bits 0x8 and 0x10 only record the branch taken, in the
        // local copy.
        val expandedDirty = faqRawDirtyFlags and 6L
        var answerVisibility: Int = 0
        if (expandedDirty != 0L) {
            if (expandedDirty != 0L) {
                if (expanded) {
                    faqRawDirtyFlags = faqRawDirtyFlags or 0x10L
                } else {
                    faqRawDirtyFlags = faqRawDirtyFlags or 0x8L
                }
            }
            if (!expanded) {
                answerVisibility = View.GONE
            }
        }
        if ((faqRawDirtyFlags and 5L) != 0L) {
            BindingAdapters.bindText(tvQuestion, faqQuestion)
            val answerView = this.tvAnswer
            // Html.fromHtml turns the answer's markup into styled text; a null answer clears the
            // view.
            answerView.setText(if (faqAnswer != null) Html.fromHtml(faqAnswer) else null)
        }
        if ((faqRawDirtyFlags and 6L) != 0L) {
            this.tvAnswer.setVisibility(answerVisibility)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags_1 != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x4 lies in both masks, so one pass rebinds both the texts and the answer's visibility.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags_1 = 0x4L
        }
        requestRebind()
    }

    /**
     * Id 42 sets faq and 34 sets expanded; other ids return false, and a non-Boolean value for 34
     * fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (42 == variableId) {
            setFaq(variable as FaqItem?)
        }
        else {
            if (34 != variableId) {
                return false
            }
            setExpanded(variable as Boolean)
        }
        return true
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        synchronized(this) {
            dirtyFlags_1 = dirtyFlags_1 or 0x2L
        }
        w()
        requestRebind()
    }

    fun setFaq(faq: FaqItem?) {
        this.faq = faq
        synchronized(this) {
            dirtyFlags_1 = dirtyFlags_1 or 0x1L
        }
        w()
        requestRebind()
    }
    companion object {
        @JvmField
        val VIEWS_WITH_IDS_COUNT: Int = 0
    }

}
