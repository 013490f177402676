package app.ui.binding

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.e_2 as ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.category.TagListener
import app.listener.ClickListener
import app.listener.OnItemClickListener
import app.model.Tag
import app.model.TagWithDocuments
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity

class TagItemBinding private constructor(
    view: View,
    bindings: Array<Any?>,
) : ViewDataBinding(0, view, null), OnItemClickListener {

    var mTagWithDocs: TagWithDocuments? = null
    var mListener: TagListener? = null
    val countView: TextView
    /**
     * Bits: 1 tagWithDocs, 2 listener, 4 full rebind. Mask 5 reapplies the text; the listener bit
     * causes no view work.
     */
    var mDirtyFlags: Long = -1L
    val rootLayout: LinearLayout
    val titleView: TextView
    val clickListener: ClickListener

    constructor(view: View) : this(view, ViewDataBinding.O(view, 3, null))

    init {
        countView = bindings[2] as TextView
        mDirtyFlags = -1L
        countView.tag = null
        rootLayout = bindings[0] as LinearLayout
        rootLayout.tag = null
        titleView = bindings[1] as TextView
        titleView.tag = null
        setRootTag(view)
        clickListener = ClickListener(1, 0, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val tagWithDocs = mTagWithDocs
        var title: String? = null
        var docCount: String? = null
        if ((flags and 5L) != 0L) {
            val label: Tag? = tagWithDocs?.tag
            val documents = tagWithDocs?.documents
            if (label != null) {
                title = label.title
            }
            // A null holder or null documents shows "0". A null tag leaves the title null.
            docCount = (documents?.size ?: 0).toString()
        }
        if ((flags and 5L) != 0L) {
            BindingAdapters.setTextOrHide(countView, docCount)
            BindingAdapters.setTextOrHide(titleView, title)
        }
        if ((flags and 4L) != 0L) {
            // The click listener is attached only on a full rebind, not on each data change.
            rootLayout.setOnClickListener(clickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            42 -> setTagWithDocs(variable as TagWithDocuments?)
            11 -> setListener(variable as TagListener?)
            else -> return false
        }
        return true
    }

    fun setListener(listener: TagListener?) {
        this.mListener = listener
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 2L
        }
        w()
        requestRebind()
    }

    fun setTagWithDocs(tagWithDocs: TagWithDocuments?) {
        this.mTagWithDocs = tagWithDocs
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 1L
        }
        w()
        requestRebind()
    }

    override fun onItemClick(view: View, i: Int) {
        val tagWithDocs = mTagWithDocs
        val tagListener = mListener
        // Without a listener, taps are ignored. With one set, tagWithDocs must be set too, or the
        // !! throws.
        if (tagListener != null) {
            val clicked = tagWithDocs!!
            val tagActivity = tagListener.activity
            // The detail screen opens only while the activity is at least STARTED, so taps
            // arriving as it stops do nothing.
            if (tagActivity.lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                val intent = Intent(tagActivity, TagDocumentsActivity::class.java)
                // The target screen receives only the Tag, under key "tag", not the whole
                // TagWithDocuments.
                intent.putExtra("tag", clicked.tag)
                tagActivity.startActivity(intent)
            }
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
