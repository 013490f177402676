/*
 * Binds a document list screen to a folder Tag and a loading flag. The folder supplies the icon
 * tint and the formatted title, and the loading flag switches between the loading layout and the
 * document list. Setters set bits in dirtyFlags under a lock; H() takes and clears them and
 * refreshes the folder views, the visibility pair, or both. Most views are handed to
 * BaseDocumentListBinding, which also holds the folder and loading fields.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.e_2
import androidx.recyclerview.widget.RecyclerView
import app.binding.text.TextAdapters
import app.model.Tag
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class DocumentListBinding2 private constructor(view: View, os: Array<Any?>) : BaseDocumentListBinding(
    view,
    os[9] as FrameLayout,
    os[2] as LinearLayout,
    os[8] as FrameLayout,
    os[1] as RecyclerView,
    os[7] as ExtendedFloatingActionButton,
    os[6] as MaterialToolbar
) {

    // Dirty bits: 1 = folder, 2 = loading, 4 = initial bind
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val folderIcon: ImageView

    @JvmField
    val folderTitle: TextView

    init {
        val appBar = os[5] as AppBarLayout
        loadingLayout.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        folderIcon = os[3] as ImageView
        folderIcon.setTag(null)
        folderTitle = os[4] as TextView
        folderTitle.setTag(null)
        documentList.setTag(null)
        R(view)
        M()
    }

    /**
     * The 10 slots are 0 to 4 for views tagged here and 5 to 9 for the ids listed in
     * VIEWS_WITH_IDS.
     */
    constructor(view: View) : this(view, e_2.O(view, 10, VIEWS_WITH_IDS))

    public override fun H() {
        var loadingVisibility = 0
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val folder = this.folder
        val loading = this.loading
        var titleText: String? = null
        val baseColor: Int
        // Mask 5 is the folder bit 1 plus the initial-bind bit 4. A null folder gives tint 0 and a
        // null title argument, which is still passed to the format string.
        if ((flags and 5L) != 0L) {
            if (folder != null) {
                baseColor = folder.baseColor
                titleText = folder.title
            } else {
                baseColor = 0
            }
            titleText = folderTitle.resources.getString(2131886748, titleText)
        } else {
            baseColor = 0
        }
        // Mask 6 is the loading bit 2 plus the initial-bind bit 4.
        val loadingDirty = flags and 6L
        val listVisibility: Int
        if (loadingDirty != 0L) {
            if (loadingDirty != 0L) {
                flags = flags or (if (loading) 64L else 32L)
            }
            val notLoading = !loading
            // Example: loading true hides the list with 8 (GONE) and leaves loadingVisibility at 0
            // (VISIBLE); loading false shows the list and hides the loading layout, so exactly one
            // of the two is visible.
            listVisibility = if (loading) 8 else 0
            if ((flags and 6L) != 0L) {
                flags = flags or (if (notLoading) 16L else 8L)
            }
            if (notLoading) {
                loadingVisibility = 8
            }
        } else {
            listVisibility = 0
        }
        if ((6L and flags) != 0L) {
            loadingLayout.visibility = loadingVisibility
            documentList.visibility = listVisibility
        }
        if ((flags and 5L) != 0L) {
            folderIcon.setColorFilter(baseColor)
            TextAdapters.setText(folderTitle, titleText)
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
     * Sets only the initial-bind bit 4, which both refresh masks in H() include.
     */
    public override fun M() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        P()
    }

    /**
     * Id 71 sets the folder and 41 sets the loading flag; any other id returns false. A null value
     * for 41 fails the Boolean cast.
     */
    public override fun S(variableId: Int, value: Any?): Boolean {
        if (71 == variableId) {
            setFolder(value as Tag?)
        } else {
            if (41 != variableId) {
                return false
            }
            setLoading(value as Boolean)
        }
        return true
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        w()
        P()
    }

    /**
     * Stores the folder before setting bit 1 under the lock, so the next H() reads the new value.
     */
    override fun setFolder(folder: Tag?) {
        this.folder = folder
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
         * Maps view ids to os slots 5 to 9, the slots of the app bar and of the views passed to
         * the superclass.
         */
        init {
            VIEWS_WITH_IDS.put(2131296377, 5)
            VIEWS_WITH_IDS.put(2131297098, 6)
            VIEWS_WITH_IDS.put(2131296974, 7)
            VIEWS_WITH_IDS.put(2131296616, 8)
            VIEWS_WITH_IDS.put(2131296335, 9)
        }
    }
}
