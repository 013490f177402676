/*
 * Copies the activity's selected documents into a per-category folder under the app's external
 * files directory, and points each document's cropped path at its copy. For each document it uses
 * the cropped image when one exists and is flagged, and the original otherwise. An original
 * missing on disk is resolved as a URI through getImageFile. Category 1 copies through
 * copyUriToFile and the others through copyDirectory. Sources in the Captures folder are deleted
 * after copying.
 */
package app.category

import app.files.copyDirectory
import app.files.copyUriToFile
import app.model.AeroCategory
import app.util.getImageFile
import tech.cybevel.ixdavan.ui.main.MainActivity
import java.io.File
import android.net.Uri

suspend fun exportCategoryCoroutine(
    activity: MainActivity,
    categorySource: AeroCategory?,
    savePath: String
) {
    if (activity.selectedDocuments.isEmpty()) {
        return
    }

    categorySource ?: return

    val sourceCategory = categorySource

    // For example, catId 1 with savePath "Trip" gives "/.AD1/Trip", and catId 5 gives "/AD5/Trip";
    // only category 1 gets the dot-prefixed folder.
    val localPath = "/${if (sourceCategory.catId == 1) "." else ""}AD${sourceCategory.catId}/$savePath"

    val localFile = File(
        "${activity.getExternalFilesDir(null)}$localPath"
    )
    if (localFile.exists().not()) {
        localFile.mkdirs()
    }

    // Stored paths are relative to the external files directory, so they are appended to it.
    activity.selectedDocuments.forEachIndexed { index, path ->
        var imgFileOriginal = File(
            "${activity.getExternalFilesDir(null)}${path.pathOriginal}"
        )
        // A stored original that is not a file there is parsed as a URI and resolved; if that
        // fails, the missing file is kept and the original branch below is skipped.
        if (imgFileOriginal.exists().not()) {
            val resolvedPath = activity.applicationContext.getImageFile(
                Uri.parse(path.pathOriginal)
            )
            if (resolvedPath != null) {
                imgFileOriginal = File(resolvedPath)
            }
        }

        val imgFileCropped = File(
            "${activity.getExternalFilesDir(null)}${path.pathCropped}"
        )

        if (path.isCropped && imgFileCropped.exists()) {
            // Names follow list position starting at 1, so the third document becomes AERO_3.jpg.
            val pathCropped = "$localPath/AERO_${index + 1}.jpg"

            val localFileCropped = File(
                "${activity.getExternalFilesDir(null)}$pathCropped"
            )
            // The document's cropped path is rewritten to the relative destination before the copy
            // runs.
            path.pathCropped = pathCropped
            if (sourceCategory.catId == 1) {
                copyUriToFile(activity.applicationContext, Uri.fromFile(imgFileCropped), localFileCropped)
            } else {
                copyDirectory(imgFileCropped, localFileCropped)
            }

            // Deleting the cropped source after copying makes the export move the file rather than
            // duplicate it.
            if (imgFileCropped.exists()) {
                imgFileCropped.delete()
            }

            // Temporary captures are removed once copied into the category
            val pathData = imgFileOriginal.absolutePath
            // Only originals whose absolute path contains the app's Captures folder are deleted;
            // all other originals stay.
            if (pathData.contains("/tech.cybevel.ixdavan/files/Captures/")) {
                imgFileOriginal.delete()
            }
        } else if (imgFileOriginal.exists()) {

            // With no usable crop, the original is copied to the same AERO_n name and recorded as
            // the cropped path.
            val pathCropped = "$localPath/AERO_${index + 1}.jpg"

            val localFileCropped = File(
                "${activity.getExternalFilesDir(null)}$pathCropped"
            )
            path.pathCropped = pathCropped
            if (sourceCategory.catId == 1) {
                copyUriToFile(activity.applicationContext, Uri.fromFile(imgFileOriginal), localFileCropped)
            } else {
                copyDirectory(imgFileOriginal, localFileCropped)
            }

            val pathData = imgFileOriginal.absolutePath
            if (pathData.contains("/tech.cybevel.ixdavan/files/Captures/")) {
                imgFileOriginal.delete()
            }
        }
    }
}
