/*
 * One callback type for three observers of the note list, chosen by kind. Kind 0 receives paging
 * load states and toggles the empty-list details view. Kind 1 receives the result of the backup
 * deletion call. Any other kind receives the tracked background task, possibly null, and updates
 * the status shown in the binding. That last branch also keeps the task in selectionTracker and
 * stops tasks running too long.
 */
package app.notes.viewmodel

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.work.impl.WorkManagerImpl
import app.model.Task2
import app.model.storage.AuditEvent
import com.google.firebase.functions.HttpsCallableResult
import kotlinx.coroutines.launch
import java.util.UUID
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.notes.NoteListActivity

class NoteListLoadCallback(val activity: NoteListActivity, val kind: Int): (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when(kind){
            0 -> {
                (p0 as CombinedLoadStates).apply {
                    // Details show only when the refresh is done, no more pages can be appended
                    // and the adapter holds no items.
                    activity.binding.setShowDetails(source.refresh is LoadState.NotLoading && append.endOfPaginationReached && activity.adapter.itemCount < 1);
                }
            }
            1 -> {
                (p0 as HttpsCallableResult)
                activity.dismissDialog()
                activity.showCustomSnackbar(activity.binding.root, activity.binding.fab, activity.getString(R.string.notes_backup_deleted), activity.getString(R.string.clear_notes_success), R.drawable.delete24px)
                val event = AuditEvent().apply {
                    title = activity.getString(R.string.notes_backup_deleted_title)
                    body = "Full notes backup deleted from ${Build.MANUFACTURER} ${Build.MODEL}"
                    deviceModel = Build.MODEL
                    deviceManufacturer = Build.MANUFACTURER
                }
                // The audit event is stored under users/{uid}/events only when a user is signed
                // in.
                activity.auth.uid?.let { uid ->
                    activity.firestore.collection("users").document(uid).collection("events").add(event)
                }
            }
            else -> {
                (p0 as Task2?)
                if (p0!=null){
                    if (p0.status == 0 || p0.status == 1 || p0.status == 2){
                        activity.selectionTracker = p0
                        activity.binding.setStatusModel(p0)
                    }else if (p0.status == 3 || p0.status == 4){
                        val trackedTask = activity.selectionTracker;
                        if (trackedTask!=null){
                            activity.selectionTracker = p0;
                            activity.binding.setStatusModel(p0);
                            Handler(Looper.getMainLooper()).postDelayed(com.google.firebase.appcheck.internal.a_2(11, p0, activity), 2000);
                        }
                    }
                    // Give up on tasks running for more than an hour
                    if (p0.status != 3 && p0.status != 4 && System.currentTimeMillis() - p0.startTime > 3600000){
                        // This check runs after the display update, so a status-1 task started 61
                        // minutes ago is first shown, then marked 4, passed to PageFlowJob and has
                        // its work cancelled. UUID.fromString throws on a malformed uuid.
                        p0.status = 4;
                        val viewModel = activity.viewModel
                        viewModel.viewModelScope.launch { PageFlowJob(viewModel, p0).run() };
                        WorkManagerImpl.getInstance(activity.applicationContext).cancelWorkById(UUID.fromString(p0.uuid));
                    }
                }else{
                    activity.binding.setStatusModel(null);
                }
            }
        }
        return Unit;
    }
}
