/*
 * Runs one of five completion actions chosen by an integer kind, reusing four untyped constructor
 * slots whose meaning depends on that kind. Kind 0 starts an import of the selected gallery media,
 * and kind 3 wires a button for MainActivity; both then show an i3.e_2 instance. The other kinds
 * take a DocumentSnapshot and convert it to a CloudDoc. They then delete the object at its
 * cloudPath in the activity's storage and the matching Firestore record for an AeroDocument. When
 * a checkbox binding's second box is unchecked, they reset the document's syncStatus to 0 and save
 * it through the host activity's view model.
 */
package app.autoscan.ui

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.adapter.ActionClickListener
import app.ui.binding.DualListBindingBase
import app.ui.binding.SyncCheckBoxBinding
import app.model.AeroDocument
import app.model.storage.CloudDoc
import app.search.actions.DocumentSaver
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.ui.autoscan.GalleryScanActivity
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.search.SearchActivity
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity

/**
 * Slots are cast per kind. For kind 0, context is a GalleryScanActivity, binding a
 * DualListBindingBase and tagDialog a Ref.ObjectRef. For kind 1, context is a DocumentActivity,
 * binding the user id String, dialog the AeroDocument and tagDialog the SyncCheckBoxBinding. Kinds
 * 2, 4 and the fallback shift these: context is the SyncCheckBoxBinding, binding the AeroDocument,
 * dialog the activity and tagDialog the user id. A wrong pairing fails with ClassCastException
 * only when invoke runs.
 */
class ConfirmClickHandler(
    private val context: Any, private val binding: Any,
    private val dialog: Any, private val tagDialog: Any, private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Fixes kind 3 and puts the MainActivity into the context slot that the kind-3 branch casts
     * back.
     */
    constructor(
        binding: DualListBindingBase,
        dialog: i3.e_2,
        tagDialog: Ref.ObjectRef<*>,
        activity: MainActivity,
    ) : this(activity, binding, dialog, tagDialog, 3)

    /**
     * Only kinds 1, 2, 4 and the fallback read value, casting it to DocumentSnapshot. Kinds 0 and
     * 3 ignore it, so the kind-0 instance can serve as a job completion handler.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val activity = context as GalleryScanActivity
                // With no selected media nothing happens at all, including the show() call.
                if (activity.mediaScanAdapter.selectedItems.isNotEmpty()) {
                    // The scan runs in the activity's lifecycle scope concurrently, so the button
                    // wiring and show() below happen without waiting for it to finish.
                    activity.lifecycleScope.launch {
                        ScanMediaCoroutine(activity).scan()
                    }
                    (binding as DualListBindingBase).button.setOnClickListener(
                        ActionClickListener(tagDialog as Ref.ObjectRef<*>,
                            dialog as i3.e_2, activity, 1)
                    )

                    (dialog as i3.e_2).show()
                }
            }

            // toObject yields null for a snapshot without data; the deletes are then skipped, but
            // the sync reset below still runs.
            1 -> {
                (value as DocumentSnapshot).toObject(CloudDoc::class.java)?.apply {
                    (dialog as AeroDocument).run {
                        val activity = context as DocumentActivity
                        // The storage delete only happens when the CloudDoc has a non-null
                        // cloudPath; the Firestore delete always runs.
                        this@apply.cloudPath?.let {
                            activity.storage.reference.child(it).delete()
                        }

                        // The record lives at users/{user id}/ixdavan/{docId}.
                        activity.firestore.collection("users")
                            .document(binding as String)
                            .collection("ixdavan").document(docId.toString()).delete()
                    }
                }
                // When the second box is unchecked, the local document is marked syncStatus 0 and
                // persisted by updateItemSuspend inside the view model's scope.
                if (!(tagDialog as SyncCheckBoxBinding).secondCheckBox.isChecked) {
                    (dialog as AeroDocument).run {
                        val activity = context as DocumentActivity
                        syncStatus = 0
                        val viewModel = activity.viewModel
                        viewModel.viewModelScope.launch {
                            viewModel.updateItemSuspend(this@run)
                        }
                    }
                }
            }

            // Same delete-then-reset flow as kind 1 with the slots shifted, for FolderActivity;
            // the save calls updateDocument directly instead of launching a coroutine.
            2 -> {
                (value as DocumentSnapshot).toObject(CloudDoc::class.java)?.apply {
                    (binding as AeroDocument).run {
                        val activity = dialog as FolderActivity
                        this@apply.cloudPath?.let {
                            activity.storage.reference.child(it).delete()
                        }
                        // Same Firestore path as kind 1, users/{user id}/ixdavan/{docId}, with the
                        // user id taken from tagDialog here.
                        activity.firestore.collection("users")
                            .document(tagDialog as String)
                            .collection("ixdavan").document(docId.toString()).delete()
                    }
                }
                if (!(context as SyncCheckBoxBinding).secondCheckBox.isChecked) {
                    (binding as AeroDocument).run {
                        val activity = dialog as FolderActivity
                        syncStatus = 0
                        activity.viewModel.updateDocument(this)
                    }
                }
            }

            // Kind 3 ignores value and only rebinds the button with an ActionClickListener using
            // code 6 before showing the instance.
            3 -> {
                val activity = context as MainActivity
                (binding as DualListBindingBase).button.setOnClickListener(
                    ActionClickListener(tagDialog as Ref.ObjectRef<*>,
                        dialog as i3.e_2, activity, 6)
                )
                (dialog as i3.e_2).show()
            }

            // SearchActivity variant; the sync reset saves through a DocumentSaver launched in the
            // view model's scope.
            4 -> {
                (value as DocumentSnapshot).toObject(CloudDoc::class.java)?.apply {
                    (binding as AeroDocument).run {
                        val activity = dialog as SearchActivity
                        this@apply.cloudPath?.let {
                            activity.storage.reference.child(it).delete()
                        }
                        activity.firestore.collection("users")
                            .document(tagDialog as String)
                            .collection("ixdavan").document(docId.toString()).delete()
                    }
                }
                if (!(context as SyncCheckBoxBinding).secondCheckBox.isChecked) {
                    (binding as AeroDocument).run {
                        val activity = dialog as SearchActivity
                        syncStatus = 0
                        val viewModel = activity.viewModel
                        viewModel.viewModelScope.launch {
                            DocumentSaver(viewModel, this@run).run()
                        }
                    }
                }
            }

            else -> {
                (value as DocumentSnapshot).toObject(CloudDoc::class.java)?.apply {
                    (binding as AeroDocument).run {
                        // Reached by any kind not matched above, and treats dialog as a
                        // TagDocumentsActivity.
                        val activity = dialog as TagDocumentsActivity
                        this@apply.cloudPath?.let {
                            activity.storage.reference.child(it).delete()
                        }
                        activity.firestore.collection("users")
                            .document(tagDialog as String)
                            .collection("ixdavan")
                            .document(docId.toString()).delete()
                    }
                }
                // Same unchecked-box reset, saved with updateDocument on the TagDocumentsActivity
                // view model.
                if (!(context as SyncCheckBoxBinding).secondCheckBox.isChecked) {
                    (binding as AeroDocument).run {
                        val activity = dialog as TagDocumentsActivity
                        syncStatus = 0
                        activity.viewModel.updateDocument(this)
                    }
                }
            }
        }
    }
}
