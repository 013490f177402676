package app.share

import app.imagecache.ImagesToPdfJob
import app.model.AeroDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.share.BulkShareActivity

/**
 * Builds a PDF from the document's images and returns its path,
 * or null when there is no application context.
 */
suspend fun BulkShareActivity.getThumbnailPath(document: AeroDocument): String? {
    val context = applicationContext ?: return null
    val folderViewModel = viewModel
    val images = folderViewModel.folderRepository.getImagesForDocument(document.docId)
    // The repository read runs on the caller's dispatcher; only PDF generation moves to the IO
    // dispatcher.
    return withContext(Dispatchers.IO) {
        ImagesToPdfJob.generatePdfFromImages(context, document, images)
    }
}
