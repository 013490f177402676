package app.share

import app.imagecache.ImagesToPdfJob
import app.model.AeroDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a PDF from the document's images and returns its path,
 * or null when the fragment has no context.
 */
suspend fun SummaryFragment.documentThumbnailPath(document: AeroDocument): String? {
    val context = context ?: return null
    val dashboardViewModel = viewModel
    val images = dashboardViewModel.folderRepository.getImagesForDocument(document.docId)
    // Only PDF generation runs on the IO dispatcher; the repository read stays on the caller's
    // dispatcher.
    return withContext(Dispatchers.IO) {
        ImagesToPdfJob.generatePdfFromImages(context, document, images)
    }
}
