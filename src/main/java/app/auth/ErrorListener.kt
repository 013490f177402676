/*
 * Sends Firebase task failures back to the object that started the task. lis chooses both the
 * handler and the type obj is cast to, so a mismatched pair throws ClassCastException. Screen
 * cases report the failure by toast or snackbar and reset loading state. Cases 3 and 4 pass obj
 * and the exception to DefaultTokenRefresher.a and FirestoreClient.f.
 */
package app.auth

import android.widget.Toast
import app.ads.BaseAdActivity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.appcheck.internal.DefaultTokenRefresher
import com.google.firebase.firestore.core.FirestoreClient
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.notes.NoteListActivity
import tech.cybevel.ixdavan.ui.secret.SecretListActivity

class ErrorListener(private val obj: Any, private val lis: Int) : OnFailureListener {
    override fun onFailure(p0: java.lang.Exception) {
        when (lis) {
            0 ->
                (obj as SignInFragment).apply {
                    (authState as BaseAdActivity).dismissSheet()
                    // dismissAllowingStateLoss lets the fragment close even after its host has
                    // saved state, where a plain dismiss would throw.
                    dismissAllowingStateLoss()
                    Toast.makeText(
                        context, getString(R.string.msg_error_code),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            1 ->
                (obj as DocumentActivity).apply {
                    Toast.makeText(
                        this,
                        getString(R.string.desc_cannot_get_premium),
                        Toast.LENGTH_LONG
                    ).show()
                    // Both the loading indicator and the dialog are reset, so the document screen
                    // is usable again after the failure.
                    binding.setLoading(false)
                    dismissDialog()
                }
            2 ->
                (obj as EditingActivity).apply {
                    // The editing and folder cases show only the exception message, with no other
                    // cleanup.
                    Toast.makeText(this, "Error:" + p0.message, Toast.LENGTH_SHORT).show()
                }
            3 ->
                DefaultTokenRefresher.a(obj as DefaultTokenRefresher, p0)
            4 ->
                FirestoreClient.f(obj as TaskCompletionSource<*>, p0)
            5 ->
                (obj as FolderActivity).apply {
                    Toast.makeText(this, "Error:" + p0.message, Toast.LENGTH_SHORT).show()
                }
            6 ->
                (obj as NoteListActivity).apply {
                    dismissDialog()
                    // The notes and secrets cases share this snackbar anchored to the fab, and
                    // they differ only in the message text.
                    showCustomSnackbar(
                        binding.root,
                        binding.fab,
                        getString(R.string.title_sync_failed),
                        getString(R.string.clear_notes_failed),
                        R.drawable.ic_baseline_sync_problem_24
                    )
                }
            else ->
                (obj as SecretListActivity).apply {
                    // Every value above 6 lands here, not just 7, so obj must then be a
                    // SecretListActivity.
                    dismissDialog()
                    showCustomSnackbar(
                        binding.root,
                        binding.fab,
                        getString(R.string.title_sync_failed),
                        getString(R.string.clear_secrets_failed),
                        R.drawable.ic_baseline_sync_problem_24
                    )
                }
        }
    }
}
