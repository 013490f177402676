/*
 * Runs inside the activity's coroutine and reads its fabVisible list and view model. Every step
 * runs in sequence: the URI list is complete before the intent is built, before the permission
 * grants and before the chooser starts.
 */
package app.share

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.parcel.FileUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import tech.cybevel.ixdavan.ui.share.BulkShareActivity
import java.io.File

/**
 * Builds list of share URIs (PDF for image docs, thumbnail for others),
 * creates an ACTION_SEND_MULTIPLE intent, grants URI permissions, and
 * launches the chooser.
 */
suspend fun BulkShareActivity.shareBulkFiles() {
    val shareUris = arrayListOf<Uri>()

    // coroutineScope waits for its child work, and each async is awaited at once, so documents are
    // handled one at a time and URIs keep the order of fabVisible.
    coroutineScope {
        for (doc in fabVisible) {
            if (doc.contentType == "images") {
                val path = async { getThumbnailPath(doc) }.await()
                // A null path leaves this document out of the list, and the loop goes on with the
                // next one.
                if (path != null) {
                    val pdfFile = File(path)
                    val uri = if (Build.VERSION.SDK_INT >= 24) {
                        FileProvider.getUriForFile(applicationContext, getString(2131886261), pdfFile)
                    } else {
                        Uri.fromFile(pdfFile)
                    }
                    shareUris.add(uri)
                }
            } else {
                val thumbFile = File(FileUtils.buildPath(applicationContext.getExternalFilesDir(null), doc.thumbFile))
                val uri = if (Build.VERSION.SDK_INT >= 24) {
                    FileProvider.getUriForFile(applicationContext, getString(2131886261), thumbFile)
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

    // Each app that resolves the intent gets read access to every URI, on top of the
    // intent's read flag.
    val resInfoList = applicationContext.packageManager.queryIntentActivities(
        shareIntent, PackageManager.MATCH_DEFAULT_ONLY
    )
    for (uri in shareUris) {
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            applicationContext.grantUriPermission(
                packageName, uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    // With an empty fabVisible, the chooser still opens, carrying an empty EXTRA_STREAM list.
    startActivity(Intent.createChooser(shareIntent, getString(2131886718)))
}
