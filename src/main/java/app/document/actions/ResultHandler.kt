package app.document.actions

import android.os.Build
import android.os.CancellationSignal
import android.view.animation.AlphaAnimation
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.lifecycleScope
import app.model.storage.AuditEvent
import app.model.storage.UserProfile
import app.adapter.SequenceAdapter
import app.handler.AsyncHandler
import app.drawing.DrawingState
import app.crop.ImportScannedImagesCoroutine
import app.parcel.FileUtils
import app.folder.tasks.ImageImportTask
import app.folder.tasks.LoadImagesTask
import app.category.ImportImagesCoroutine
import app.model.FileWithPosition
import app.model.Page
import app.profile.auth.ProfileResultLambda
import app.auth.SuccessListener
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.edit.DrawActivity
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.profile.ProfileActivity
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * kind picks the branch, and target and extra are cast to types that depend on it. A mismatched
 * pairing fails with ClassCastException inside invoke.
 */
class ResultHandler(private val kind: Int, private val target: Any?, private val extra: Any?) : Function1<Any?, Any?> {
    override operator fun invoke(t1: Any?): Any? {
        when (kind) {
            0 -> {
                t1 as List<Any?>?
                val adapter = extra as SequenceAdapter
                val activity = target as DocumentActivity
                if (t1 != null) {
                    // The thumbnail list is rebuilt from the pages in order. Positions start at 0,
                    // and paths are resolved against the external files dir.
                    activity.pages = t1 as List<Page>
                    val thumbnails = activity.thumbnails
                    thumbnails.clear()
                    var pos = 0
                    for (item in t1 as List<Page>) {
                        val docFile = File(FileUtils.resolve(activity.getExternalFilesDir(null), item.filePath))
                        val thumbnail = FileWithPosition(docFile)
                        thumbnail.position = pos++
                        thumbnail.selected = false
                        thumbnails.add(thumbnail)
                    }
                    adapter.submitList(thumbnails)
                }
                // The title updates even when t1 is null, counting whatever the adapter already
                // holds.
                activity.binding.titleText.text =
                        java.lang.String.format(
                                Locale.US,
                                activity.getString(R.string.page_d_of_d),
                                Integer.valueOf(activity.currentPage + 1),
                                Integer.valueOf((adapter.state as List<*>).size)
                        )
                activity.binding.titleText.clearAnimation()
                val anime = AlphaAnimation(1.0f, 0.0f)
                anime.duration = 1000L
                anime.startOffset = 2000L
                anime.fillAfter = true
                activity.binding.titleText.startAnimation(anime)
                return Unit
            }
            1 -> {
                t1 as Throwable?
                val helper = target as CallbackToFutureAdapter.Completer<Any?>
                // A null throwable means the Deferred completed normally. getCompleted throws if
                // it has not, so this branch must run after completion.
                if (t1 == null) {
                    helper.set((extra as Deferred<Any?>).getCompleted())
                } else if (t1 is CancellationException) {
                    helper.setCancelled()
                } else {
                    helper.setException(t1)
                }
                return Unit
            }
            2 -> {
                t1 as DrawingState
                val activity = target as DrawActivity
                val canvas = extra as DrawingState
                // Each button is enabled only while its history stack holds at least one entry.
                activity.binding.undoButton.setEnabled(canvas.stacks.undoStack.size != 0)
                activity.binding.redoButton.setEnabled(canvas.stacks.redoStack.size != 0)
                return Unit
            }
            3 -> {
                // The iterator is made here and handed to the coroutine, which consumes it on the
                // IO dispatcher.
                val iterator = (target as List<Any>).iterator()
                val activity = extra as EditingActivity
                // lifecycleScope cancels this import when the activity is destroyed.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    ImportScannedImagesCoroutine(activity, iterator).run()
                }
                return Unit
            }
            4 -> {
                // Kinds 4 to 6 pass the list and its iterator together, so the task sees both the
                // whole list and its progress through it.
                val items = target as ArrayList<Any?>
                val iterator = items.iterator()
                val activity = extra as FolderActivity
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    LoadImagesTask(activity, iterator, items).run()
                }
                return Unit
            }
            5 -> {
                val items = target as List<Any?>
                val iterator = items.iterator()
                val activity = extra as FolderActivity
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    ImageImportTask(activity, iterator, items).run()
                }
                return Unit
            }
            6 -> {
                val items = target as List<Any?>
                val iterator = items.iterator()
                val activity = extra as MainActivity
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    ImportImagesCoroutine(activity, iterator, items)
                }
                return Unit
            }
            7 -> {
                val activity = target as ProfileActivity
                // The UI is reset before any write starts. Neither Firestore write is awaited
                // here.
                activity.dismissSheet()
                activity.dismissDialog()
                activity.binding.setLoading(false)
                val user = extra as FirebaseUser
                val models = activity.profileData
                // Without profileData the profile write is skipped, but the audit event is still
                // added.
                if (models != null) {
                    models.isEnable2fa = true
                    models.phoneNumber = activity.phoneNumber
                    // set without merge replaces the whole users document with models.
                    val task = activity.db.collection("users").document(user.getUid()).set(models)
                    task.addOnSuccessListener(
                            SuccessListener(ProfileResultLambda(activity, 0), 22)
                    )
                }
                // The event records the phone number, device model and maker. add stores it under
                // users/uid/events with a generated ID.
                val event = AuditEvent()
                event.title = activity.getString(R.string.activity_2fa_enabled)
                event.body = "Added to " + activity.phoneNumber
                event.deviceModel = Build.MODEL
                event.deviceManufacturer = Build.MANUFACTURER
                activity
                        .db
                        .collection("users")
                        .document(user.getUid())
                        .collection("events")
                        .add(event)
                return Unit
            }
            8 -> {
                val activity = target as ProfileActivity
                activity.binding.setModel(extra as UserProfile)
                return Unit
            }
            9 -> {
                // The signal may be null and is then skipped. The job is always cancelled, with no
                // cause.
                val signal = target as CancellationSignal?
                if (signal != null) {
                    signal.cancel()
                }
                val job = extra as Job
                job.cancel(null)
                return Unit
            }
            else -> {
                // Any other kind removes the pending runnable from the handler's queue.
                val handler = target as AsyncHandler
                handler.handler.removeCallbacks(extra as Runnable)
                return Unit
            }
        }
    }
}
