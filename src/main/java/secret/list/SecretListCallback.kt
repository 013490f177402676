/*
 * One Function1 class picks its behaviour from the branch fixed at construction, so a single type
 * serves three callbacks of the secret list screen. Branch 0 reads paging load states and sets the
 * binding's editing flag. Branch 1 closes the dialog, shows a success snackbar and adds an audit
 * event for the signed-in user to Firestore. Any other branch tracks a Task2 item in
 * activity.loader and the binding's file status, clears finished ones after two seconds and
 * cancels work for ones older than an hour.
 */
package secret.list

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.work.WorkManager
import app.model.Task2
import app.model.storage.AuditEvent
import java.util.UUID
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.secret.SecretListActivity

class SecretListCallback(val activity: SecretListActivity, val branch: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val loadState = p1 as CombinedLoadStates
                // True only when the refresh is idle, appending has reached the end and the
                // adapter holds no rows. While a load is running it stays false.
                activity.binding.setEditing(loadState.source.refresh is LoadState.NotLoading && loadState.append
                    .endOfPaginationReached && activity.adapter.itemCount < 1)
            }
            1 -> {
                activity.dismissDialog()
                activity.showCustomSnackbar(activity.binding.root, activity.binding.fab, activity.getString(R.string.stage2), activity.getString(R.string.clear_secrets_success), 2131230862)
                val event = AuditEvent().apply {
                    title = activity.getString(R.string.audit_inserted)
                    body = activity.getString(R.string.installing) + Build.MANUFACTURER + " " + Build.MODEL
                    deviceModel = Build.MODEL
                    deviceManufacturer = Build.MANUFACTURER
                }
                // This is skipped when auth has no uid. Otherwise the event goes to
                // users/<uid>/events.
                activity.auth.uid?.let { activity.firestore.collection("users").document(it).collection("events").add(event) }
            }

            else -> {
                val item = p1 as Task2?
                if (item != null) {
                    // Statuses 0, 1 and 2 always replace the tracked loader and are shown.
                    if (item.status == 0 || item.status == 1 || item.status == 2) {
                        activity.loader = item
                        activity.binding.setFileStatus(item)
                    } else if (item.status == 3 || item.status == 4) {
                        // Statuses 3 and 4 only update the display when a task is already tracked,
                        // so they are ignored if loader is null.
                        if (activity.loader != null) {
                            activity.loader = item
                            activity.binding.setFileStatus(activity.loader)
                            // After 2000 ms the status is cleared, but only if loader is still
                            // this item and no newer item has replaced it.
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (activity.loader == item) {
                                    activity.loader = null
                                    activity.binding.setFileStatus(null)
                                }
                            }, 2000)
                        }
                    }
                    // Give up on tasks that have been running for more than an hour
                    if (item.status != 3 && item.status != 4 && System.currentTimeMillis() - item.startTime > 3600000) {
                        // Setting status 4 keeps this check from firing again on later deliveries.
                        // For example, a status 1 item started 3,600,001 ms ago is stopped here.
                        item.status = 4
                        val viewModel = activity.viewModel
                        viewModel.viewModelScope.launch {
                            viewModel.itemDao.updateStatus(item)
                        }
                        // uuid must parse as a UUID, or fromString throws.
                        WorkManager.getInstance(activity.applicationContext).cancelWorkById(UUID.fromString(item.uuid))
                    }
                } else {
                    // A null item clears the displayed status, but loader keeps its value.
                    activity.binding.setFileStatus(null)
                }
            }
        }
    }
}
