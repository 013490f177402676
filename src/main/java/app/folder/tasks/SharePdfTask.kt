package app.folder.tasks

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import tech.cybevel.ixdavan.ui.folder.FolderActivity

/**
 * Shares the folder's selected documents as PDFs: image documents are first rendered to a PDF
 * (FolderActivity.resolveThumbUri), and a document without a file is left out.
 */
internal suspend fun SharePdfTask(activity: FolderActivity) {
    val pdfUris = ArrayList<Uri>()
    for (document in activity.adapter.getSelectedDocuments()) {
        activity.resolveThumbUri(document)?.let { pdfUris.add(it) }
    }
    val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).also {
        it.setType("application/pdf")
        it.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, pdfUris)
    }
    // The chosen target is not known beforehand, so every app that can take the share may read.
    val resInfoList = activity.packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
    for (uri in pdfUris) {
        for (resolveInfo in resInfoList) {
            activity.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
    activity.startActivity(Intent.createChooser(shareIntent, null))
}
