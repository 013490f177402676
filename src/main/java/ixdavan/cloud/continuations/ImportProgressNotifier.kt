/*
 * Posts an ongoing import progress notification from each Firebase Storage download snapshot. The
 * title is a fixed string resource, the text is the importTitle given at construction, and the bar
 * shows the percent of bytes received. Each call rebuilds the notification and posts it under
 * notificationId, so repeated snapshots update one entry.
 */
package ixdavan.cloud.continuations

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import app.notify.NotificationBuilder
import app.notify.NotifyManager
import com.google.firebase.storage.FileDownloadTask
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.cloud.ImportWorker
import tech.cybevel.ixdavan.ui.main.MainActivity

class ImportProgressNotifier(
    val worker: ImportWorker, val notificationId: Int, val importTitle: String) :
    Function1<Any?, Unit> {
    override fun invoke(taskSnapshot: Any?) {
        val snapshot = taskSnapshot as FileDownloadTask.TaskSnapshot
        // For example, 3 MB of 4 MB received yields 75.0, drawn as 75 of 100.
        val progress = 100.0 * snapshot.bytesTransferred / snapshot.totalByteCount
        val context = worker.context

        // show a notification
        val notifyMgr = NotifyManager(context)

        val intent = Intent(context, MainActivity::class.java)
        // open the activity in a fresh task
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Tapping the notification opens MainActivity as the root of a new task, and
        // FLAG_IMMUTABLE keeps the wrapped intent from being filled in by whoever sends it.
        val pIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE)
        val notifBuilder = NotificationBuilder(context, "IXDAVAN_LOW")
        notifBuilder.notification.icon = 2131230848
        notifBuilder.title = NotificationBuilder.limitLength(
                context.resources.getString(R.string.importing_notif_title))
        notifBuilder.text = NotificationBuilder.limitLength(importTitle)
        // The last argument is false here, as in the download and upload notifiers, which pass
        // false.
        notifBuilder.setProgress(100, progress.toInt(), false)
        notifBuilder.color = Color.WHITE
        notifBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
        notifBuilder.contentIntent = pIntent
        notifBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, false)
        val notification = notifBuilder.build()
        notifyMgr.notify(notificationId, notification)
    }
}
