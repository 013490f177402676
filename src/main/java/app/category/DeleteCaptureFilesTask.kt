package app.category

import android.app.Application
import android.content.Context
import app.parcel.FileUtils
import java.io.File

internal suspend fun deleteCaptureFilesTask(viewModel: DocumentViewModel) {
    val appContext: Context = viewModel.getApplication<Application>().applicationContext

    viewModel.documentDao.getAllCapturedImages().forEach { image ->
        image.pathOriginal?.let { imagePath ->
            if (imagePath.contains("/tech.cybevel.ixdavan/files/Captures/")) {
                File(
                    FileUtils.resolve(
                        appContext.getExternalFilesDir(null),
                        imagePath
                    )
                ).delete()
            }
        }

        // Cropped files are deleted only for images flagged as cropped.
        if (image.isCropped) {
            File(
                FileUtils.resolve(
                    appContext.getExternalFilesDir(null), image.pathCropped
                )
            ).delete()
        }

        // Every image's row is deleted afterwards, whether or not a file was deleted.
        viewModel.documentDao.saveDocument(image)

    }
}
