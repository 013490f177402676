/*
 * Replaces a document's tag links with the picker's checked ids in one Room transaction on the
 * query executor, so the click returns without waiting for the database.
 */
package app.actions

import android.app.Activity
import android.content.DialogInterface
import app.databinding.TagPickerBinding
import app.model.AeroDocument
import tech.cybevel.ixdavan.IxdavanApp

/** The tag picker's select button: gives [document] exactly the tags checked in [binding]. */
class TagSelectListener(
    private val binding: TagPickerBinding,
    private val activity: Activity,
    private val document: AeroDocument,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The checked ids are read on the click thread, before the background work is queued.
        val tagIds = binding.checkedTagIds()
        val database = (activity.application as IxdavanApp).database
        database.queryExecutor.execute {
            database.runInTransaction {
                val db = database.openHelper.writableDatabase
                // Clearing every link first leaves exactly the checked set afterwards, and no tags
                // at all when nothing is checked.
                db.execSQL("DELETE FROM DocTagCrossRef WHERE docId = ?", arrayOf<Any?>(document.docId))
                for (tagId in tagIds) {
                    db.execSQL("INSERT OR IGNORE INTO DocTagCrossRef (docId, tagId) VALUES (?, ?)", arrayOf<Any?>(document.docId, tagId))
                }
            }
        }
    }
}
