/*
 * Inflates the tag picker's layout and fills its chip group from the database. setDocument reads
 * every tag in position order, and the document's own tag ids, on Room's query executor. It then
 * posts to the main thread to rebuild the chips, one per tag, checked where the document owns the
 * tag. checkedTagIds maps the checked chips back to tag ids through each chip's tag. The database
 * reads run off the main thread, and the view changes run on it.
 */
package app.databinding

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.model.AeroDocument
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R

/**
 * View binding of the tag picker (layout dialog_tag_picker): one checkable chip per tag, checked
 * for the tags the document has. Each chip's tag is the tag's id.
 */
class TagPickerBinding private constructor(
    @JvmField val rootView: View,
    @JvmField val tagGroup: ChipGroup
) : ViewBinding {
    @JvmField
    var document: AeroDocument? = null

    override fun getRoot(): View = rootView

    /** The ids of the tags checked. */
    fun checkedTagIds(): List<Int> = tagGroup.checkedChipIds.map { tagGroup.requireViewById<Chip>(it).tag as Int }

    fun setDocument(document: AeroDocument) {
        this.document = document
        // The application context must be IxdavanApp, or this cast throws.
        val database = (rootView.context.applicationContext as IxdavanApp).database
        val mainHandler = Handler(Looper.getMainLooper())
        database.queryExecutor.execute {
            val tags = ArrayList<Pair<Int, String?>>()
            val owned = HashSet<Int>()
            val db = database.openHelper.readableDatabase
            db.query("SELECT tagId, title FROM AeroTag ORDER BY position").use { cursor ->
                while (cursor.moveToNext()) tags.add(cursor.getInt(0) to cursor.getString(1))
            }
            db.query("SELECT tagId FROM DocTagCrossRef WHERE docId = ?", arrayOf<Any?>(document.docId)).use { cursor ->
                while (cursor.moveToNext()) owned.add(cursor.getInt(0))
            }
            mainHandler.post {
                // Clearing first means a second setDocument call replaces the chips instead of
                // adding to them.
                tagGroup.removeAllViews()
                for ((id, title) in tags) {
                    val chip = Chip(rootView.context)
                    // A generated id lets the ChipGroup track the chip's checked state, and
                    // checkedTagIds reads these ids back through requireViewById.
                    chip.id = View.generateViewId()
                    chip.tag = id
                    chip.text = title
                    chip.isCheckable = true
                    chip.isChecked = id in owned
                    tagGroup.addView(chip)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TagPickerBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TagPickerBinding {
            // The layout is always inflated detached and is attached afterwards only when asked; a
            // null parent with attachToParent true attaches nothing.
            val root = inflater.inflate(R.layout.dialog_tag_picker, parent, false)
            if (attachToParent) parent?.addView(root)
            return TagPickerBinding(root, root.requireViewById(R.id.tag_group))
        }
    }
}
