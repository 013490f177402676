package app.document.actions

import app.model.DocumentEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tech.cybevel.ixdavan.ui.document.DocumentActivity

// The share sheet's jobs as blocks to launch, in the form the callers name them.

/** Share as PDF (images): [openTempPdfCoroutine]. */
class ShareImagesJob(
    private val document: DocumentEntity,
    completion: Continuation<*>?,
    private val activity: DocumentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = openTempPdfCoroutine(document, activity)
}

/** Export the pages as images: [shareFilesCoroutine]. */
class ExportDocumentJob(
    private val document: DocumentEntity,
    completion: Continuation<*>?,
    private val activity: DocumentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = shareFilesCoroutine(document, activity)
}

/** Edit or print (images): [editPdfCoroutine]. */
class EditImagesJob(
    private val document: DocumentEntity,
    completion: Continuation<*>?,
    private val activity: DocumentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = editPdfCoroutine(document, activity)
}

/** Before a retake: clears the capture files of an earlier session ([cleanCaptureFiles]). */
class RetakeImageJob(
    private val viewModel: DocumentViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.cleanCaptureFiles()
}
