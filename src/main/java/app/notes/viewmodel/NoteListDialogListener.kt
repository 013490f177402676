/*
 * Acts on a dialog button on the note list. Kind 0 enqueues a RestoreNotesWorker job whose input
 * carries lastPosition as restore_mode and 0 as restore_type. Any other kind shows a progress
 * dialog and calls the clearNotesBackup cloud function.
 */
package app.notes.viewmodel

import android.content.DialogInterface
import androidx.work.Data
import androidx.work.impl.WorkManagerImpl
import app.auth.ErrorListener
import app.auth.SuccessListener
import app.binding.addpage.EditCategoryBinding
import tech.cybevel.ixdavan.cloud.RestoreNotesWorker
import tech.cybevel.ixdavan.ui.notes.NoteListActivity
import java.util.HashMap

class NoteListDialogListener(val activity: NoteListActivity, val kind: Int): DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        when(kind){
            0 -> {
                val requestBuilder = EditCategoryBinding(22, RestoreNotesWorker::class.java);
                val inputMap = HashMap<String, Any?>();
                inputMap.put("restore_mode", activity.lastPosition);
                inputMap.put("restore_type", 0);
                val inputData = Data(inputMap);
                // Serializes once so the input size limit is enforced
                Data.toByteArrayInternal(inputData);
                // The input is set on the builder's workSpec before build.
                requestBuilder.workSpec.input = inputData;
                val request = requestBuilder.build();
                WorkManagerImpl.getInstance(activity.getApplicationContext()).enqueue(request);
            }
            else -> {
                activity.showProgressDialog(null, null)
                // The success listener wraps NoteListLoadCallback kind 1, which dismisses this
                // progress dialog and reports the deletion; failures go to ErrorListener.
                activity.functions.getHttpsCallable("clearNotesBackup").call().addOnSuccessListener(SuccessListener(NoteListLoadCallback(activity, 1), 15)).addOnFailureListener(ErrorListener(activity, 6))
            }
        }
    }
}
