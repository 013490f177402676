package app.folder.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.IxdavanApp

/** The share summary card's remove action: takes every document off the bulk share queue. */
class FolderTask(
    private val viewModel: folder.FolderViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val database = viewModel.getApplication<IxdavanApp>().database
        withContext(Dispatchers.IO) {
            // In a transaction, as the view model's own queue writes, so Room tells the queue's
            // observers when it ends.
            database.runInTransaction {
                database.openHelper.writableDatabase.delete("BulkShare", null, null)
            }
        }
    }
}
