/*
 * Handles two clicks on the tag documents screen: kind 0 goes back, and any other kind shares the
 * selected documents as PDFs. For image documents, the pages are loaded from the repository and
 * ImagesToPdfJob builds a PDF on the IO dispatcher. Other documents use their thumbFile path under
 * the app's external files directory. All resulting URIs go into one ACTION_SEND_MULTIPLE intent,
 * every app that resolves it is granted access, and a chooser is started.
 */
package app.tags.async

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.imagecache.ImagesToPdfJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity
import util.PathUtils

class TagDocumentsClickListener(private val activity: TagDocumentsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.lifecycleScope.launch {
                val pdfUris: ArrayList<Uri> = ArrayList<Uri>()
                for (doc in activity.adapter.getSelectedDocuments()) {
                    val path = if (doc.contentType == "images") {
                        async(Dispatchers.IO) {
                            val pages = activity.viewModel.repository.getPages(doc.docId)
                            withContext(Dispatchers.IO, ImagesToPdfJob(activity, doc, pages))
                        }.await() ?: continue
                    }
                    else PathUtils.join(activity.getExternalFilesDir(null), doc.thumbFile)
                    // From API 24 a FileProvider content URI under the app's authority string is
                    // used; older versions get a plain file URI.
                    val uri: Uri =
                        if (Build.VERSION.SDK_INT >= 24) FileProvider.getUriForFile(
                            activity,
                            activity.getString(R.string.authority),
                            File(path)
                        ) else Uri.fromFile(File(path))
                    pdfUris.add(uri)
                }
                val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).also {
                    it.setType("application/pdf")
                    it.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, pdfUris)
                }
                val resInfoList = activity.packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
                // Each URI is granted to each resolved package separately, so with 3 URIs and 2
                // receivers there are 6 grants.
                for (uri in pdfUris) {
                    for (resolveInfo in resInfoList) {
                        activity.grantUriPermission(
                            resolveInfo.activityInfo.packageName,
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }
                }
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.dialog_select_prompt)))
            }
        }
    }
}
