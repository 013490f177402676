package app.document.actions

import android.app.Application
import android.content.Context
import java.io.File
import model.PageImage
import app.parcel.FileUtils
import app.category.getAllCapturedImages
import app.category.saveDocument

suspend fun DocumentViewModel.cleanCaptureFiles() {
    val context: Context = getApplication<Application>().applicationContext
    // Remove capture file references
    val pages: List<PageImage> = documentDao.getAllCapturedImages()
    for (page in pages) {
        val pathOriginal: String? = page.pathOriginal
        // Only originals under the Captures folder are deleted; originals stored elsewhere are
        // kept.
        if (pathOriginal != null && pathOriginal.contains("/tech.cybevel.ixdavan/files/Captures/")) {
            val originalFile: String? = page.pathOriginal
            if (originalFile != null) {
                val captureFile: File = File(FileUtils.buildPath(context.getExternalFilesDir(null), originalFile))
                captureFile.delete()
            }
        }
        
        // Cropped copies are deleted wherever they are stored.
        if (page.isCropped) {
            val croppedFile: File = File(FileUtils.buildPath(context.getExternalFilesDir(null), page.pathCropped))
            croppedFile.delete()
        }
        
        // Every page's row is deleted, including pages that had no file deleted.
        documentDao.saveDocument(page)
    }
}
