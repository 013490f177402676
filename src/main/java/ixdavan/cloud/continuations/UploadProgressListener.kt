/*
 * Shows upload progress for one document as a notification while a Firebase Storage upload runs.
 * Each snapshot is turned into a percentage. When a document is set, its title becomes the text
 * and its docId the notification id, so each document's upload gets its own entry, replaced on
 * every update.
 */
package ixdavan.cloud.continuations

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import app.model.AeroDocument
import app.notify.NotificationBuilder
import app.notify.NotifyManager
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.UploadTask
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.cloud.UploadWorker
import tech.cybevel.ixdavan.ui.main.MainActivity

class UploadProgressListener(
    val fileId: AeroDocument?,
    val worker: UploadWorker) :
    OnProgressListener<Any> {
  override fun onProgress(taskSnapshot: Any) {
    val snapshot = taskSnapshot as UploadTask.TaskSnapshot
    val progress = 100.0 * snapshot.bytesTransferred / snapshot.totalByteCount
    // Without a document there is no title or id to post under, so the snapshot is ignored.
    if (fileId != null) {
      val context = worker.context
      // show a notification
      val notifyMgr = NotifyManager(context)
      val intent = Intent(context, MainActivity::class.java)
      // open the activity in a fresh task
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      val pIntent = PendingIntent.getActivity(context, 0, intent,
          PendingIntent.FLAG_IMMUTABLE)
      val notifBuilder = NotificationBuilder(context, "IXDAVAN_LOW")
      notifBuilder.notification.icon = android.R.drawable.stat_sys_upload
      notifBuilder.title = NotificationBuilder.limitLength(
          context.resources.getString(R.string.notif_sync))
      notifBuilder.text = NotificationBuilder.limitLength(fileId.title)
      notifBuilder.setProgress(100, progress.toInt(), false)
      notifBuilder.color = Color.WHITE
      notifBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
      notifBuilder.contentIntent = pIntent
      notifBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, false)
      // Using docId as the id means two documents uploading at once show as separate
      // notifications.
      notifyMgr.notify(fileId.docId, notifBuilder.build())
    }
  }
}
