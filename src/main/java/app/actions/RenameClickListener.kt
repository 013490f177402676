package app.actions

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.model.AeroDocument
import app.model.TagWithDocuments
import app.shared.RenameDialogBinding
import tech.cybevel.ixdavan.IxdavanApp

/**
 * The rename dialog's positive button: renames [item] (a document, or a tag for kind 6) to the
 * title entered, then closes the dialog. An empty title keeps the dialog open.
 */
class RenameClickListener(
    private val binding: RenameDialogBinding,
    private val activity: Activity,
    private val item: Any,
    private val dialog: AlertDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val title = binding.titleInput.text?.toString()?.trim().orEmpty()
        if (title.isEmpty()) {
            return
        }
        val database = (activity.application as IxdavanApp).database
        val sql: String
        val id: Int
        if (kind == 6) {
            val tag = (item as TagWithDocuments).tag
            tag.title = title
            sql = "UPDATE AeroTag SET title = ? WHERE tagId = ?"
            id = tag.tagId
        } else {
            val document = item as AeroDocument
            document.title = title
            sql = "UPDATE AeroDocument SET title = ? WHERE docId = ?"
            id = document.docId
        }
        database.queryExecutor.execute {
            database.runInTransaction {
                database.openHelper.writableDatabase.execSQL(sql, arrayOf<Any?>(title, id))
            }
        }
        dialog.dismiss()
    }
}
