/*
 * Confirms a dialog action on the cloud document list: kind 0 queues a background restore of the
 * selected documents, and any other kind deletes them from cloud storage and Firestore and resets
 * their local sync status. The done callback runs afterwards in both cases. The clicked button is
 * not consulted.
 */
package app.cloud

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import androidx.work.impl.model.WorkSpec
import androidx.work.workDataOf
import app.binding.addpage.EditCategoryBinding
import app.model.storage.CloudDoc
import com.google.gson.Gson
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.cloud.DownloadWorker
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity

class CloudDialogClickListener(
    private val selectedDocs: List<CloudDoc>,
    private val activity: ManageCloudActivity,
    private val mode: DoneCallback,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // The selection reaches the worker as one JSON string under restore_doc_list, next
                // to the selected count and restore type 1.
                val docList = Gson().toJson(selectedDocs)
                val cloudTask = EditCategoryBinding(
                    22,
                    DownloadWorker::class.java
                )
                (cloudTask.workSpec as WorkSpec).input = workDataOf("restore_mode" to activity.selectedCount, "restore_doc_list" to docList,
                    "restore_type" to 1)
                val cloudRequest = cloudTask.build()
                WorkManager.getInstance(activity.applicationContext).enqueue(cloudRequest)
            }
            else -> {
                // Remote deletes are started but not awaited, so the list below is updated before
                // they finish.
                selectedDocs.forEach { doc ->
                    doc.cloudPath?.let { loc -> activity.storage.reference.child(loc).delete() }
                    doc.key?.let {
                        activity.auth.uid?.let { uid -> activity.db.collection("users").document(uid).collection(
                            "ixdavan").document(it).delete() }
                    }
                    doc.key?.let {
                        activity.viewModel.viewModelScope.launch {
                            activity.viewModel.setSyncStatus(it, activity.viewModel, 0)
                        }
                    }
                }
                (activity.adapter.data as ArrayList<CloudDoc>).removeAll(activity.adapter.getSelectedItems())
                activity.adapter.notifyDataSetChanged()
            }
        }
        // Runs for both kinds, after the work is enqueued or the deletes are started.
        mode.onDone()
    }
}
