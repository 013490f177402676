/*
 * Deletes a tag on the IO dispatcher inside one transaction: first its DocTagCrossRef rows, which
 * tie it to documents, then its own AeroTag row.
 */
package app.tagmodels

import androidx.lifecycle.AndroidViewModel
import app.model.AeroTag
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.IxdavanApp

/** Deletes [tag] and takes it off every document that has it. */
class TagDeleteJob(
    private val tag: AeroTag,
    private val completion: Continuation<*>?,
    private val viewModel: AndroidViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val database = viewModel.getApplication<IxdavanApp>().database
        // runInTransaction blocks its thread, so the work moves off the caller's thread.
        withContext(Dispatchers.IO) {
            // Both deletes commit together or not at all, so links are never removed while the tag
            // stays.
            database.runInTransaction {
                val db = database.openHelper.writableDatabase
                // Deleting the links first means no DocTagCrossRef row is left naming the removed
                // tag id.
                db.execSQL("DELETE FROM DocTagCrossRef WHERE tagId = ?", arrayOf<Any?>(tag.tagId))
                db.execSQL("DELETE FROM AeroTag WHERE tagId = ?", arrayOf<Any?>(tag.tagId))
            }
        }
    }
}
