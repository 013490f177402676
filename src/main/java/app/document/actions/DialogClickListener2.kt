/*
 * Routes confirmation-dialog clicks to handlers for each screen that delete documents, share one
 * with another user, or create a category. The delete handlers read two checkboxes from the
 * binding they are given. The second box removes the document's folder under the external files
 * directory and launches a view-model coroutine for the local record. The sync box reads the
 * user's Firestore document and passes the snapshot, with the binding and uid, to a confirm or
 * snapshot handler. Handlers that work on a selection repeat this for each selected document and
 * then end the selection mode.
 */
package app.document.actions

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.auth.SuccessListener
import app.category.CacheSyncContinuation
import app.common.PathUtils
import app.compat.ContextColors
import app.folder.DeleteFolderDocumentCoroutine
import app.handlers.SnapshotHandler
import app.main.InsertCategoryCoroutine
import app.model.storage.ColorItem
import app.search.actions.DocumentUpdater
import app.selection.SelectionMode
import app.tags.async.RemoveDocumentLambda
import app.ui.binding.CategoryDialogBinding
import app.ui.binding.InputDialogBinding
import app.ui.binding.SyncCheckBoxBinding
import app.autoscan.ui.ConfirmClickHandler
import kotlinx.coroutines.launch
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.firestore.FieldValue
import kotlin.jvm.internal.Ref
import java.io.File
import app.model.AeroCategory
import app.model.AeroDocument
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.search.SearchActivity
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity

/**
 * The dialog listener callers name with a kind: each kind hands the click to one class below, in
 * the order they stand in this file.
 */
class DialogClickListener2(a: Any, b: Any, c: Any, kind: Int) : DialogInterface.OnClickListener {
    /**
     * The target is built once, here, so a, b and c must match the kind or the casts throw a
     * ClassCastException at construction. Any kind outside 0 to 6 falls to the tag delete handler.
     */
    @Suppress("UNCHECKED_CAST")
    private val target: DialogInterface.OnClickListener = when (kind) {
        0 -> DocumentDeleteClickListener(a as SyncCheckBoxBinding, b as DocumentActivity, c as AeroDocument)
        1 -> ShareAccessClickListener(a as SharedAccessActivity, b as InputDialogBinding, c as AeroDocument)
        2 -> FolderSelectionDeleteClickListener(a as SyncCheckBoxBinding, b as FolderActivity, c as SelectionMode)
        3 -> FolderDeleteClickListener(a as SyncCheckBoxBinding, b as FolderActivity, c as AeroDocument)
        4 -> NewCategoryClickListener(a as CategoryDialogBinding, b as Ref.ObjectRef<ColorItem?>, c as MainActivity)
        5 -> SearchDeleteClickListener(a as SyncCheckBoxBinding, b as SearchActivity, c as AeroDocument)
        6 -> TagSelectionDeleteClickListener(a as SyncCheckBoxBinding, b as TagDocumentsActivity, c as SelectionMode)
        else -> TagDeleteClickListener(a as SyncCheckBoxBinding, b as TagDocumentsActivity, c as AeroDocument)
    }

    /**
     * Dialog and button index pass through unchanged, so the chosen handler sees the same click.
     */
    override fun onClick(dialog: DialogInterface, which: Int) = target.onClick(dialog, which)
}

/**
 * Deletes the document open on the document screen. The sync box starts the remote path with
 * handler mode 1. The second box removes the local files and record, then closes the screen.
 */
class DocumentDeleteClickListener(
    private val binding: SyncCheckBoxBinding,
    private val activity: DocumentActivity,
    private val document: AeroDocument
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val checkboxOneValue = binding.syncCheckBox.isChecked
        val checkboxTwoValue = binding.secondCheckBox.isChecked
        if (checkboxOneValue) {
            val uid = activity.auth.uid
            // With no signed-in uid the remote branch is skipped; the local branch below still
            // depends only on its own checkbox.
            uid?.let {
                // Only the read happens here. The snapshot reaches ConfirmClickHandler through
                // SuccessListener with code 2, and that handler decides what is done with it.
                PathUtils.collection(activity.firestore, "users", uid, "ixdavan").document("${document.docId}").get()
                        .addOnSuccessListener(
                                SuccessListener(
                                        ConfirmClickHandler(activity, uid, document, binding, 1), 2
                                ))

            }
        }

        if (checkboxTwoValue) {

            // deleteRecursively removes the folder and everything in it. On failure it returns
            // false rather than throwing, and that result is not checked.
            File(
                    PathUtils.join(activity.getExternalFilesDir(null), document.filePath)
            ).deleteRecursively()
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch(block = DocumentUpdateSuspend(viewModel, document, null))
            // Only this branch finishes the screen, so with just the sync box checked the document
            // stays open.
            activity.finish()

        }
    }
}

class ShareAccessClickListener(
    private val activity: SharedAccessActivity,
    private val dialogBinding: InputDialogBinding,
    private val document: AeroDocument
) : DialogInterface.OnClickListener {

    /**
     * Shows progress first, then adds the typed email to the document's shared array and calls the
     * processSharedUser function. The completion listener receives the email and the document.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.showProgressDialog(null, null)
        val email = (dialogBinding.inputField as TextInputEditText).text.toString()
        val uid = activity.auth.uid
        // Without a uid the Firestore update is skipped, but the callable function below is still
        // invoked.
        if (uid != null) {
            PathUtils.collection(activity.db, "users", uid, "ixdavan").document(document.docId.toString())
                    .update("shared", FieldValue.arrayUnion(email))
        }
        val data = HashMap<String, String>()
        data["inputEmail"] = email
        // The id comes from the activity's current document. If that document is null the value
        // becomes the string "null", because toString on null yields it.
        data["docId"] = activity.document?.docId.toString()
        // The reply passes through CacheSyncContinuation(6) before the completion listener runs.
        activity.functions.getHttpsCallable("processSharedUser").call(data).continueWith(CacheSyncContinuation(6))
                .addOnCompleteListener(ShareCompleteListener(activity, email, document))
    }
}

class FolderSelectionDeleteClickListener(
    private val binding: SyncCheckBoxBinding,
    private val activity: FolderActivity,
    private val mode: SelectionMode
) : DialogInterface.OnClickListener {

    /**
     * All local deletions start before any remote read. Each loop calls getSelectedDocuments
     * itself, so each one sees the selection as it stands when that loop begins.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (binding.secondCheckBox.isChecked) {
            // With nothing selected, both loops do nothing and only the selection mode ends.
            for (document in activity.adapter.getSelectedDocuments()) {
                File(PathUtils.join(activity.getExternalFilesDir(null), document.filePath)).deleteRecursively()
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(block = DeleteFolderDocumentCoroutine(viewModel, document, null))
            }
        }
        // Each selected document gets its own read. SnapshotHandler receives mode 2 and
        // SuccessListener code 8.
        if (binding.syncCheckBox.isChecked) {
            for (document in activity.adapter.getSelectedDocuments()) {
                val uid = activity.auth.uid
                if (uid != null) {
                    PathUtils.collection(activity.firestore, "users", uid, "ixdavan").document("${document.docId}").get()
                            .addOnSuccessListener(SuccessListener(SnapshotHandler(activity, binding, document, 2), 8))
                }
            }
        }
        // Also runs when neither box is checked, so the action mode always closes after a click.
        mode.finish()
    }
}

class FolderDeleteClickListener(
    private val binding: SyncCheckBoxBinding,
    private val activity: FolderActivity,
    private val document: AeroDocument
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The remote read starts before the local deletion below. Because the read completes
        // later, the local folder may already be gone when ConfirmClickHandler gets the snapshot.
        if (binding.syncCheckBox.isChecked) {
            val uid = activity.auth.currentUser?.uid
            if (uid != null) {
                PathUtils.collection(activity.firestore, "users", uid, "ixdavan")
                        .document(document.docId.toString()).get()
                        .addOnSuccessListener(SuccessListener(ConfirmClickHandler(binding, document, activity, uid, 2), 9))
            }
        }
        if (binding.secondCheckBox.isChecked) {
            File(PathUtils.join(activity.getExternalFilesDir(null), document.filePath)).deleteRecursively()
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch(block = DeleteFolderDocumentCoroutine(viewModel, document, null))
        }
    }
}

class NewCategoryClickListener(
    private val binding: CategoryDialogBinding,
    private val selected: Ref.ObjectRef<ColorItem?>,
    private val activity: MainActivity
) : DialogInterface.OnClickListener {

    /**
     * Builds an active, user-made category from the typed title, with parent 0 and order 0. It
     * inserts the category through a view-model coroutine and then closes the dialog.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        val category = AeroCategory()
        // An empty title is not rejected and is stored as typed.
        category.title = binding.searchInput.text.toString()
        category.parent = 0
        category.active = true
        category.subTitle = ""
        category.order = 0
        category.builtIn = false
        // selected is a shared ref, so a colour picked in the dialog after this listener was
        // created is still seen here.
        val color = selected.element
        // Falls back to the default colour resource when no colour was picked
        category.baseColor = color?.colorCode
                ?: ContextColors.getColor(activity.applicationContext, 2131099689)
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(block = InsertCategoryCoroutine(viewModel, category, null))
        dialog.dismiss()
    }
}

class SearchDeleteClickListener(
    private val binding: SyncCheckBoxBinding,
    private val activity: SearchActivity,
    private val document: AeroDocument
) : DialogInterface.OnClickListener {

    /**
     * Same two-box pattern as the folder handler, with ConfirmClickHandler mode 4 and
     * SuccessListener code 25.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (binding.syncCheckBox.isChecked) {
            val uid = activity.auth.currentUser?.uid
            if (uid != null) {
                PathUtils.collection(activity.firestore, "users", uid, "ixdavan").document("${document.docId}").get()
                        .addOnSuccessListener(SuccessListener(ConfirmClickHandler(binding, document, activity, uid, 4), 25))
            }
        }
        if (binding.secondCheckBox.isChecked) {
            File(PathUtils.join(activity.getExternalFilesDir(null), document.filePath)).deleteRecursively()
            val viewModel = activity.viewModel
            // Unlike the other handlers, this one launches a plain block that runs DocumentUpdater
            // instead of passing a coroutine object.
            viewModel.viewModelScope.launch { DocumentUpdater(viewModel, document).run() }
        }
    }
}

class TagSelectionDeleteClickListener(
    private val binding: SyncCheckBoxBinding,
    private val activity: TagDocumentsActivity,
    private val mode: SelectionMode
) : DialogInterface.OnClickListener {

    /**
     * Local deletions go first, through RemoveDocumentLambda. Remote reads follow, using
     * SnapshotHandler mode 4 and code 27, and the selection mode always ends.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (binding.secondCheckBox.isChecked) {
            for (document in activity.adapter.getSelectedDocuments()) {
                File(PathUtils.join(activity.getExternalFilesDir(null), document.filePath)).deleteRecursively()
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(block = RemoveDocumentLambda(viewModel, document, null))
            }
        }
        if (binding.syncCheckBox.isChecked) {
            for (document in activity.adapter.getSelectedDocuments()) {
                val uid = activity.auth.uid
                if (uid != null) {
                    PathUtils.collection(activity.firestore, "users", uid, "ixdavan").document("${document.docId}").get()
                            .addOnSuccessListener(SuccessListener(SnapshotHandler(activity, binding, document, 4), 27))
                }
            }
        }
        mode.finish()
    }
}

class TagDeleteClickListener(
    private val binding: SyncCheckBoxBinding,
    private val activity: TagDocumentsActivity,
    private val document: AeroDocument
) : DialogInterface.OnClickListener {

    /**
     * The order here is local first, then remote. The remote read uses ConfirmClickHandler mode 5
     * and code 28.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (binding.secondCheckBox.isChecked) {
            File(PathUtils.join(activity.getExternalFilesDir(null), document.filePath)).deleteRecursively()
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch(block = RemoveDocumentLambda(viewModel, document, null))
        }
        if (binding.syncCheckBox.isChecked) {
            val uid = activity.auth.uid
            if (uid != null) {
                PathUtils.collection(activity.firestore, "users", uid, "ixdavan").document("${document.docId}").get()
                        .addOnSuccessListener(SuccessListener(ConfirmClickHandler(binding, document, activity, uid, 5), 28))
            }
        }
    }
}
