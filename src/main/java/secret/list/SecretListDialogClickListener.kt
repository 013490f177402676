/*
 * Starts either a secrets restore job or a backup clearing call when a dialog button is pressed;
 * the button index is not used, so the kind alone decides.
 */
package secret.list

import android.content.DialogInterface
import app.auth.ErrorListener
import app.auth.SuccessListener
import jobs.RequestBuilder
import tech.cybevel.ixdavan.cloud.RestoreSecretsWorker
import tech.cybevel.ixdavan.ui.secret.SecretListActivity
import java.util.HashMap

/**
 * Click listener for the secret list restore dialog.
 *
 * kind 0 -> enqueue RestoreSecretsWorker with the selected restore mode.
 * kind != 0 -> call the cloud function "clearSecretsBackup".
 */
class SecretListDialogClickListener(val activity: SecretListActivity, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val builder = RequestBuilder(22, RestoreSecretsWorker::class.java)
                val map = HashMap<String, Any>()
                // pendingCount is read at click time, so it carries the option last checked
                // through SecretListCheckedChangeListener; restore_type is fixed at 0.
                map["restore_mode"] = activity.pendingCount
                map["restore_type"] = 0
                val inputData = androidx.work.g_2(map)
                androidx.work.g_2.d(inputData)
                (builder.spec as R1.n_2).e = inputData
                val unzipRequest = builder.build()

                J1.t_2.J(activity.applicationContext).h(
                    unzipRequest
                )
            }
            else -> {
                // The progress dialog is shown before the call starts; success goes to
                // SecretListCallback with kind 1, and failure to ErrorListener with kind 7.
                activity.showProgressDialog(null, null)

                activity.functions
                    .getHttpsCallable("clearSecretsBackup")
                    .call()
                    .addOnSuccessListener(
                        SuccessListener(SecretListCallback(activity, 1), 26)
                    ).addOnFailureListener(
                        ErrorListener(activity, 7)
                    )
            }
        }
    }
}
