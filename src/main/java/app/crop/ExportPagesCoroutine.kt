package app.crop

import android.net.Uri
import java.io.File
import paths.UriPathResolver
import utils.ImageFileUtils
import tech.cybevel.ixdavan.ui.edit.EditingActivity

/**
 * Copies every page into "/AD<catId>/<multiPath>" (the document's folder, as the editor's save names
 * it) under the app's external files dir and points pathCropped at the copy. Pages are named
 * AERO_1.jpg, AERO_2.jpg… in list order.
 */
class ExportPagesCoroutine(private val activity: EditingActivity) {

    suspend fun run() {
        // With no pages or a null category, nothing is created.
        if (activity.pages.isEmpty()) return

        val category = activity.category ?: return
        val isFolder = category.catId != 1
        // Category 1 uses a hidden (dot-prefixed) folder
        val prefix = if (isFolder) "" else "."

        // For example, catId 5 with multiPath "IXDAVAN12" (or "/IXDAVAN12" for a stored document)
        // gives "/AD5/IXDAVAN12", while catId 1 gives "/.AD1/IXDAVAN12".
        val categoryFolder = "/${prefix}AD${category.catId}/${activity.multiPath?.removePrefix("/")}"
        val destDir = File("${activity.getExternalFilesDir(null)}$categoryFolder")
        if (!destDir.exists()) destDir.mkdirs()

        activity.pages.forEachIndexed { index, image ->
            var original = File("${activity.getExternalFilesDir(null)}${image.pathOriginal}")
            // When no file exists at the relative path, pathOriginal is parsed as a URI and
            // resolved. On a null result the unresolved file is kept.
            if (!original.exists()) {
                val resolvedPath = UriPathResolver.getPath(activity.applicationContext, Uri.parse(image.pathOriginal))
                if (resolvedPath != null) {
                    original = File(resolvedPath)
                }
            }

            val cropped = File("${activity.getExternalFilesDir(null)}${image.pathCropped}")

            // Uncropped pages, and pages whose cropped file is gone, are exported from the
            // original. If that is missing too, the page is skipped and pathCropped is left as is.
            if (!image.isCropped || !cropped.exists()) {
                if (original.exists()) {
                    val name = "AERO_${index + 1}.jpg"
                    val path = "$categoryFolder/$name"
                    val dest = File("${activity.getExternalFilesDir(null)}$path")
                    image.pathCropped = path

                    if (!isFolder) ImageFileUtils.copyUriToFile(activity.applicationContext, Uri.fromFile(original), dest)
                    else ImageFileUtils.copyDirectory(original, dest)

                    // Only originals inside the app's own captures folder are removed
                    if (original.absolutePath.contains("/tech.cybevel.ixdavan/files/Captures/")) {
                        original.delete()
                    }
                }
            } else {
                val name = "AERO_${index + 1}.jpg"
                val path = "$categoryFolder/$name"
                val dest = File("${activity.getExternalFilesDir(null)}$path")
                image.pathCropped = path

                if (!isFolder) ImageFileUtils.copyUriToFile(activity.applicationContext, Uri.fromFile(cropped), dest)
                else ImageFileUtils.copyDirectory(cropped, dest)

                // After copying, the cropped file is always removed, while the original is removed
                // only when it is inside Captures.
                if (cropped.exists()) cropped.delete()
                if (original.absolutePath.contains("/tech.cybevel.ixdavan/files/Captures/")) {
                    original.delete()
                }
            }
        }
    }
}
