/*
 * Turns each Firebase Storage download snapshot into an ongoing progress notification for the
 * worker's restore run. The percentage comes from the snapshot's byte counts, and the text pairs
 * the signed-in user's email with the worker's current index and document count. Every call
 * reposts under the same notificationId, so one notification updates in place.
 */
package ixdavan.cloud.continuations

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import app.notify.NotificationBuilder
import app.notify.NotifyManager
import com.google.firebase.storage.FileDownloadTask
import java.util.Locale
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.cloud.DownloadWorker
import tech.cybevel.ixdavan.ui.main.MainActivity

class DownloadNotificationUpdater(
    val worker: DownloadWorker, val notificationId: Int) :
    Function1<Any?, Unit> {
  override fun invoke(taskSnapshot: Any?) {
    val snapshot = taskSnapshot as FileDownloadTask.TaskSnapshot
    // Percent of bytes received. For example, 512 of 2048 bytes gives 25.0, which toInt shows as
    // 25.
    val progress = 100.0 * snapshot.bytesTransferred / snapshot.totalByteCount
    val context = worker.context

    // number of files to restore
    val docsCount = worker.restoredDocuments.size
    // index of current file being restored
    val docsIdx = worker.currentIndex

    // With no signed-in user, nothing is posted for this snapshot.
    val user = worker.auth.currentUser ?: return

    // show a notification
    val notifyMgr = NotifyManager(context)
    val intent = Intent(context, MainActivity::class.java)
    // open the activity in a fresh task
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    val pIntent = PendingIntent.getActivity(context, 0, intent,
        PendingIntent.FLAG_IMMUTABLE)
    val notifBuilder = NotificationBuilder(context, "IXDAVAN_LOW")
    notifBuilder.notification.icon = android.R.drawable.stat_sys_download
    notifBuilder.title = NotificationBuilder.limitLength(
        context.resources.getString(R.string.notif_restore_dl_progress_title))
    notifBuilder.text = NotificationBuilder.limitLength(
        String.format(Locale.getDefault(), "%s : (%d/%d)", user.email, docsIdx, docsCount))
    notifBuilder.setProgress(100, progress.toInt(), false)
    notifBuilder.color = Color.WHITE
    // Ongoing and not auto-cancelled, so the user can't swipe or tap it away while the download
    // runs.
    notifBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
    notifBuilder.contentIntent = pIntent
    notifBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, false)
    val notification = notifBuilder.build()
    notifyMgr.notify(notificationId, notification)
  }
}
