/*
 * Click listener that starts one of two document actions in the activity's lifecycle scope. It
 * reads the category through a shared Ref.ObjectRef, so the action sees whatever category was
 * stored there up to the moment it runs, not the value held when the listener was built.
 */
package app.search.actions

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.FileActionDialog
import app.model.Category
import app.model.Document
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import tech.cybevel.ixdavan.ui.search.SearchActivity

class FileActionClickListener(
    private val activity: SearchActivity,
    private val targetCategory: Ref.ObjectRef<Category>,
    private val document: Document,
    private val fileActionDialog: FileActionDialog,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Type 0 runs MoveDocumentAction; every other value, negatives included, runs
        // CopyDocumentAction.
        when (type) {
            0 -> {
                // If the activity is destroyed before run() gets to launch the database work, the
                // lifecycle scope cancels it.
                activity.lifecycleScope.launch {
                    MoveDocumentAction(
                        targetCategory,
                        activity,
                        document,
                        fileActionDialog
                    ).run()
                }
            }
            else -> {
                activity.lifecycleScope.launch {
                    CopyDocumentAction(
                        targetCategory,
                        activity,
                        document,
                        fileActionDialog
                    ).run()
                }
            }
        }
    }
}
