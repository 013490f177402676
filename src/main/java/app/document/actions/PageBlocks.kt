/*
 * Wraps the document screen's page export, page copy and document reload as blocks taking a
 * CoroutineScope, ready to launch; each ignores its scope and completion and passes its other
 * constructor values to one top-level suspend function.
 */
package app.document.actions

import app.model.CapturedImage
import app.model.Page
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tech.cybevel.ixdavan.ui.document.DocumentActivity

// The document screen's page tasks as blocks to launch, in the form the callers name them.

class ExportPageCoroutine(
    private val activity: DocumentActivity,
    private val iterator: Iterator<*>,
    private val outputFile: File,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The unchecked cast means elements are only checked as Page when exportPageCoroutine reads
     * them.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = exportPageCoroutine(activity, iterator as Iterator<Page>, outputFile)
}

class CopyPageCoroutine(
    private val activity: DocumentActivity,
    private val iterator: Iterator<*>,
    private val outputFile: File,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The same unchecked cast: a non-Page element fails only once copyPageCoroutine reads it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = copyPageCoroutine(activity, iterator as Iterator<Page>, outputFile)
}

class ReloadDocumentCoroutine(
    private val viewModel: DocumentViewModel,
    private val document: CapturedImage,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reloadDocumentCoroutine(viewModel, document)
}
