/*
 * WorkManager job that uploads a JSON-supplied list of secrets to the signed-in user's Firestore
 * under users/{uid}/secrets/{id}. doWork decodes the input into secrets, and uploadSecrets then
 * encrypts and writes each one not at status 1. It records status 2 in the local database before
 * the write and 1 or 3 after it.
 */
package tech.cybevel.ixdavan.cloud

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.model.Secret
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tech.cybevel.ixdavan.IxdavanApp

class ManualSyncSecretsWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {
    /**
     * WorkManager passes the application context, which must be IxdavanApp, or this cast throws.
     */
    private val secretDao = (context as IxdavanApp).database.secretDao()
    private val auth = FirebaseAuth.getInstance()
    private val firestore = FirebaseFirestore.getInstance()

    var secrets: List<Secret>? = null

    override suspend fun doWork(): Result {

        if (auth.currentUser == null) return Result.failure()
        val gson = Gson()
        val type = TypeToken.getParameterized(List::class.java, Secret::class.java).type
        // The input key restore_secret_list carries the secrets as a JSON array. Decoding relies
        // on the parameterized List<Secret> type, because a plain List would lose the element
        // class.
        secrets = gson.fromJson<List<Secret>>(inputData.getString("restore_secret_list"), type)
        return uploadSecrets()
    }

    // Sync status: 1 = synced, 2 = upload in progress, 3 = upload failed
    suspend fun uploadSecrets(): Result {

        secrets?.let { secrets ->
            for (secret in secrets) {
                if (secret.syncStatus != 1) {
                    secret.syncStatus = 2
                    secretDao.update(secret)
                    try {

                        // Setting status 1 before encrypt makes the uploaded copy carry synced
                        // status while the local row still holds 2.
                        secret.syncStatus = 1
                        val encryptedSecret = secret.encrypt()
                        auth.uid?.let {
                            val request = firestore.collection("users").document(it)
                                .collection("secrets").document(secret.id.toString())
                                .set(encryptedSecret)

                            // A failed or interrupted await throws, so the catch block writes
                            // status 3. If auth.uid is null, nothing is sent and the row keeps
                            // status 2.
                            Tasks.await(request)
                            if (request.isSuccessful) {
                                secret.syncStatus = 1
                                secretDao.update(secret)
                            } else {
                                secret.syncStatus = 3
                                secretDao.update(secret)
                            }

                        }
                    } catch (e: Exception) {
                        secret.syncStatus = 3
                        secretDao.update(secret)
                    }
                }
            }
        }
        // The job reports success regardless of individual failures, which are kept only as rows
        // with status 3.
        return Result.success()
    }
}
