/*
 * Fills a document form from a DocumentWithCategoryAndTags and switches between two panels by the
 * selected flag. With bit 2 or 4 dirty, it writes the file name, a size measured on disk under the
 * app's external files directory, the expiry button, the title (into both a label and an input)
 * and the expiry checkbox. With bit 1 or 4 dirty, it shows mboundView1 when not selected and
 * mboundView3 when selected, never both. Setters mark bits under the lock and request a rebind,
 * and executeBindings takes them all in one locked read.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.e_2 as ViewDataBinding
import app.bindings.BindingAdapters
import app.model.Document
import app.model.DocumentWithCategoryAndTags
import app.util.Utils
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import tech.cybevel.ixdavan.R

class DocumentFormBinding private constructor(view: View, bindings: Array<Any?>) : FilterBindingBase(
    view,
    bindings[15] as View,
    bindings[8] as TextView,
    bindings[7] as TextView,
    bindings[11] as FloatingActionButton,
    bindings[9] as MaterialButton,
    bindings[6] as MaterialButton,
    bindings[14] as AutoCompleteTextView,
    bindings[12] as ChipGroup,
    bindings[4] as TextInputEditText,
    bindings[5] as CheckBox
) {
    // bit 1: selected, bit 2: model, bit 4: rebind everything
    var mDirtyFlags: Long = -1L
    // views
    val mboundView1: LinearLayout
    val mboundView2: TextView
    val mboundView3: LinearLayout

    init {
        fileNameText.tag = null
        fileSizeText.tag = null
        expiryButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.tag = null
        mboundView2 = bindings[2] as TextView
        mboundView2.tag = null
        mboundView3 = bindings[3] as LinearLayout
        mboundView3.tag = null
        titleInput.tag = null
        checkBox.tag = null
        setRootTag(view)

        // Sets bit 4 alone, which both mask 5 and mask 6 include, so the first pass fills the
        // fields and the panels.
        invalidateAll()
    }

    /**
     * The array has 16 slots, and sViewsWithIds maps seven layout ids to slots 9 through 15.
     */
    constructor(views: View) : this(views, ViewDataBinding.O(views, 16, sViewsWithIds))

    override fun executeBindings() {
        var flagsForBindings: Long
        synchronized(this) {
            flagsForBindings = mDirtyFlags
            mDirtyFlags = 0
        }
        val selected = mSelected
        val model = mModel
        // Mask 5 is bit 1 (selected) plus bit 4.
        val selectedFlags = flagsForBindings and 5L
        var willExpire = false
        var view3Visibility: Int
        val view1Visibility: Int
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                flagsForBindings = flagsForBindings or (if (selected) 64L else 32L)
            }
            // Worked example: selected true gives mboundView1 GONE and mboundView3 VISIBLE; false
            // gives the reverse.
            view3Visibility = View.GONE
            view1Visibility = if (selected) View.GONE else View.VISIBLE
            val notSelected = !selected
            if ((flagsForBindings and 5L) != 0L) {
                flagsForBindings = flagsForBindings or (if (notSelected) 16L else 8L)
            }
            if (!notSelected) {
                view3Visibility = View.VISIBLE
            }
        } else {
            // These fallbacks are never written, because the visibility block below checks the
            // same mask 5 that chose this branch.
            view3Visibility = View.VISIBLE
            view1Visibility = View.VISIBLE
        }
        // Mask 6 is bit 2 (model) plus bit 4. A null model, a null docWithCategory or a null
        // document leaves every value at its default.
        val modelFlags = flagsForBindings and 6L
        var fileSize: String? = null
        var document: Document? = null
        var expiryDate = 0L
        var title: String? = null
        var filePath: String? = null
        if (modelFlags != 0L) {
            val docWithCategory = model?.docWithCategory
            document = docWithCategory?.document
            if (document != null) {
                expiryDate = document.expiryDate
                willExpire = document.willExpire
                title = document.title
                filePath = document.filePath
            }
        }
        if (modelFlags != 0L) {
            BindingAdapters.setText(fileNameText, filePath)
            val sizeView = fileSizeText
            if (document != null) {
                val context = sizeView.context
                // Sizes the path named by document.filePath inside the external files directory,
                // reading the disk on every model pass.
                fileSize = Utils.formatFileSize(Utils.folderSize(File(context.getExternalFilesDir(null), document.filePath)))
            }
            // With no document, the size text is cleared to null.
            sizeView.text = fileSize
            expiryButton.isEnabled = willExpire
            val expiryView = expiryButton
            // An expiry date of exactly 0 counts as unset and shows a string resource in place of
            // a formatted date.
            if (expiryDate == 0L) {
                expiryView.setText(2131886331)
            } else {
                // The pattern gives an unpadded day, a short month name and a two-digit year,
                // always in Locale.US whatever the device language.
                val formatted = SimpleDateFormat("d MMM yy", Locale.US).format(expiryDate)
                expiryView.text = formatted
            }
            BindingAdapters.setText(mboundView2, title)
            // The title goes to both the read-only TextView and the edit input.
            BindingAdapters.setText(titleInput, title)
            val compoundButton: CompoundButton = checkBox
            // The guard skips setting the box when it already shows the wanted value.
            if (compoundButton.isChecked != willExpire) {
                compoundButton.isChecked = willExpire
            }
        }
        if ((flagsForBindings and 5L) != 0L) {
            mboundView1.visibility = view1Visibility
            mboundView3.visibility = view3Visibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0.toLong()) {
            return true
        } }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 4L }
        requestRebind()
    }

    /**
     * Ids 30 and 28 store the value and return true; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            30 -> {
                setSelected((variable as Boolean))
            }
            28 -> {
                setModel((variable as DocumentWithCategoryAndTags?))
            }
            else -> return false
        }
        return true
    }

    override fun setModel(model: DocumentWithCategoryAndTags?) {
        mModel = model
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        w()
        requestRebind()
    }

    override fun setSelected(selected: Boolean) {
        mSelected = selected
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        w()
        requestRebind()
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.cal_start, 9)
            sViewsWithIds.put(R.id.fileSizeLabel, 10)
            sViewsWithIds.put(R.id.viewFileButton, 11)
            sViewsWithIds.put(R.id.existingDocTypeChips, 12)
            sViewsWithIds.put(R.id.docTitleExisting, 13)
            sViewsWithIds.put(R.id.docTypeInput, 14)
            sViewsWithIds.put(R.id.deleteButton, 15)
        }
    }

}
