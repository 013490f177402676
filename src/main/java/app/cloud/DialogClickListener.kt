/*
 * Handles one confirming dialog click for several screens, picking the action by kind and casting
 * payload and owner to the types that action needs. Kinds 0 and 1 restore or delete cloud
 * documents, 2 starts phone multi-factor enrollment, 3 adds a custom field to a secret, and any
 * other kind creates a tag. A kind paired with the wrong payload or owner types throws on the
 * cast.
 */
package app.cloud

import android.content.DialogInterface
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import androidx.work.impl.model.WorkSpec
import androidx.work.workDataOf
import app.adapter2.BillingFlowBuilder
import app.binding.addpage.EditCategoryBinding
import app.dialog.ButtonCallback
import app.model.CustomField
import app.model.Tag
import app.model.storage.CloudDoc
import app.profile.auth.MfaSessionLambda
import app.tagged.TaggedHolder
import app.tags.async.restorePosition
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import kotlinx.coroutines.launch
import secret.list.updateSecret
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.cloud.DownloadWorker
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity
import tech.cybevel.ixdavan.ui.profile.ProfileActivity
import tech.cybevel.ixdavan.ui.secret.SecretDetailActivity
import tech.cybevel.ixdavan.ui.tags.ManageTagsActivity

class DialogClickListener(
    private val kind: Int,
    private val payload: Any,
    private val owner: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // Builds the same restore request as CloudDialogClickListener: the documents as
                // JSON, the selected count and restore type 1.
                val docs = payload as List<CloudDoc>
                val host = owner as ManageCloudActivity
                val docList = Gson().toJson(docs)
                val cloudTask = EditCategoryBinding(
                    22,
                    DownloadWorker::class.java
                )
                (cloudTask.workSpec as WorkSpec).input = workDataOf("restore_mode" to host.selectedCount, "restore_doc_list" to docList,
                    "restore_type" to 1)
                val cloudRequest = cloudTask.build()
                WorkManager.getInstance(host.applicationContext).enqueue(cloudRequest)
            }
            1 -> {
                val doc = payload as CloudDoc
                val host = owner as ManageCloudActivity
                // Deletes one document from storage and Firestore, then resets its local sync
                // status to 0; the remote deletes are not awaited.
                doc.cloudPath?.let { loc -> host.storage.reference.child(loc).delete() }
                doc.key?.let {
                    host.auth.uid?.let { uid -> host.db.collection("users").document(uid).collection(
                        "ixdavan").document(it).delete() }
                }
                doc.key?.let {
                    host.viewModel.viewModelScope.launch {
                        host.viewModel.setSyncStatus(it, host.viewModel, 0)
                    }
                }
                // The single document leaves purchasedItems, the adapter gets a fresh copy, and
                // any rows still selected are also removed from it.
                host.purchasedItems.remove(doc)
                host.adapter.setItems(ArrayList(host.purchasedItems))
                (host.adapter.data as ArrayList<CloudDoc>).removeAll(host.adapter.getSelectedItems())
                host.adapter.notifyDataSetChanged()
            }
            2 -> {
                val host = payload as ProfileActivity
                val bind = owner as BillingFlowBuilder
                host.phoneNumber = (bind.phoneInput as TextInputEditText).text.toString()
                // With a number, a multi-factor session is requested and MfaSessionLambda receives
                // the number and the activity on success; an empty number only clears the loading
                // state.
                if (!host.phoneNumber.isNullOrEmpty()) {
                    host.phoneNumber?.let {
                        host.auth.currentUser?.multiFactor?.session?.addOnSuccessListener(
                            MfaSessionLambda(it, host)
                        )
                    }
                } else {
                    host.binding.setLoading(false)
                }
            }
            3 -> {
                val bind = payload as BillingFlowBuilder
                val host = owner as SecretDetailActivity
                // The id is the millisecond clock converted with toInt, which keeps only its low
                // 32 bits.
                val field = CustomField(
                    System.currentTimeMillis().toInt(),
                    (bind.textInput as TextInputEditText).text.toString()
                )
                field.value = ""
                // Without a loaded repository nothing is added. Otherwise the field list is
                // copied, extended and reassigned before the secret is saved.
                host.repository?.let { repo ->
                    val fields = ArrayList(repo.customFields)
                    fields.add(field)
                    repo.customFields = fields
                    host.viewModel.viewModelScope.launch {
                        updateSecret(host.viewModel, repo)
                    }
                }
            }
            else -> {
                val bind = payload as ButtonCallback
                val host = owner as ManageTagsActivity
                // The new tag starts at position 0 with the secondary text color and is handed to
                // restorePosition in the view model scope.
                val tag = Tag()
                tag.title = (bind.tagNameInput as TextInputEditText).text.toString()
                tag.position = 0
                tag.baseColor = ContextCompat.getColor(host, R.color.text_secondary_light)
                host.viewModel.viewModelScope.launch {
                    restorePosition(tag, host.viewModel)
                }
                // Only this branch dismisses the dialog itself.
                dialog.dismiss()
            }
        }
    }
}
