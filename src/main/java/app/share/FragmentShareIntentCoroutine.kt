package app.share

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.parcel.FileUtils
import java.io.File

/**
 * Collects share URIs from the selected files (image docs get a PDF path via
 * [documentThumbnailPath], others get their thumbnail file), builds the intent,
 * and launches the share chooser.
 */
suspend fun SummaryFragment.shareSelectedDocuments() {
    val shareUris = arrayListOf<Uri>()

    coroutineScope {
        // Uses the observer's latest snapshot; an empty selection still opens the chooser with no
        // streams.
        for (doc in selectedFiles) {
            if (doc.contentType == "images") {
                val path = async { documentThumbnailPath(doc) }.await()
                if (path != null) {
                    val pdfFile = File(path)
                    val uri = if (Build.VERSION.SDK_INT >= 24) {
                        // requireContext throws IllegalStateException if the fragment detaches
                        // while this loop runs.
                        FileProvider.getUriForFile(requireContext(), getString(2131886261), pdfFile)
                    } else {
                        Uri.fromFile(pdfFile)
                    }
                    shareUris.add(uri)
                }
            } else {
                val thumbFile = File(FileUtils.buildPath(requireContext().getExternalFilesDir(null), doc.thumbFile))
                val uri = if (Build.VERSION.SDK_INT >= 24) {
                    FileProvider.getUriForFile(requireContext(), getString(2131886261), thumbFile)
                } else {
                    Uri.fromFile(thumbFile)
                }
                shareUris.add(uri)
            }
        }
    }

    val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
        type = "application/pdf"
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareUris)
    }

    val resInfoList = requireContext().packageManager
        .queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
    // Every resolving app is granted read access to each URI, matching the intent's read flag.
    for (uri in shareUris) {
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName

            requireContext().grantUriPermission(
                packageName, uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

        }
    }

    startActivity(Intent.createChooser(shareIntent, getString(2131886718)))
}

/** The share summary card's share action, as its binding starts it: [shareSelectedDocuments]. */
class FragmentShareIntentCoroutine(
    private val fragment: SummaryFragment,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.shareSelectedDocuments()
    }
}
