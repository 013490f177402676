package app.viewmodels

import androidx.lifecycle.AndroidViewModel
import app.models.DocumentRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.IxdavanApp

/** Carries out [request] on its document: kind 0 deletes the document with its pages and tags. */
class DocumentUpdateJob(
    private val viewModel: AndroidViewModel,
    private val request: DocumentRequest,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (request.kind != 0) {
            return
        }
        val database = viewModel.getApplication<IxdavanApp>().database
        withContext(Dispatchers.IO) {
            database.runInTransaction {
                val db = database.openHelper.writableDatabase
                val args = arrayOf<Any?>(request.docId)
                db.execSQL("DELETE FROM DocTagCrossRef WHERE docId = ?", args)
                db.execSQL("DELETE FROM AeroPage WHERE docId = ?", args)
                db.execSQL("DELETE FROM AeroDocument WHERE docId = ?", args)
            }
        }
    }
}
