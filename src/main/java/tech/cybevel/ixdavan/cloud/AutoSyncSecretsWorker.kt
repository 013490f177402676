/*
 * Background WorkManager job that uploads every local secret not yet at sync status 1 to the
 * signed-in user's Firestore, under users/{uid}/secrets/{id}. doWork loads those rows into
 * unsyncedSecrets, and uploadSecrets then encrypts and writes each one, recording status 2 in the
 * local database before the write and 1 or 3 after it.
 */
package tech.cybevel.ixdavan.cloud

import android.content.Context
import android.os.CancellationSignal
import app.adapter2.CoroutinesRoom
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.model.Secret
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import dao.DaoQueryCallable
import database.SqlQueryFactory
import tech.cybevel.ixdavan.IxdavanApp

class AutoSyncSecretsWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {

    /**
     * WorkManager passes the application context, which must be IxdavanApp, or this cast throws.
     */
    private val secretDao = (context as IxdavanApp).database.secretDao()
    private val auth = FirebaseAuth.getInstance()
    private val firestore = FirebaseFirestore.getInstance()

    var unsyncedSecrets: List<Secret>? = null

    override suspend fun doWork(): Result {

        // With no signed-in user there is no uid to write under, so the job fails before it
        // touches the database.
        if (auth.currentUser == null) return Result.failure()
        // Loads every secret that is not marked as synced yet
        val query = SqlQueryFactory.acquire(0, "SELECT * FROM aerosecret WHERE AeroSecret.syncStatus != 1")
        // The result is kept in the field so uploadSecrets can read it, and the cast assumes the
        // callable yields a list of Secret.
        unsyncedSecrets = CoroutinesRoom.execute(
            secretDao.database,
            false,
            CancellationSignal(),
            DaoQueryCallable(secretDao, query, 2)
        ) as List<Secret>
        return uploadSecrets()
    }

    // Sync status: 1 = synced, 2 = upload in progress, 3 = upload failed
    suspend fun uploadSecrets(): Result {


        unsyncedSecrets?.let { secrets ->
            for (secret in secrets) {

                if (secret.syncStatus != 1) {
                    secret.syncStatus = 2
                    secretDao.update(secret)
                    // Status is set to 1 before encrypt, so the uploaded copy records the secret
                    // as synced while the local row still holds 2.
                    secret.syncStatus = 1
                    val encryptedSecret = secret.encrypt()
                    // If auth.uid is null, the secret is not uploaded and its row keeps status 2.
                    auth.uid?.let {
                        val request = firestore.collection("users").document(it)
                            .collection("secrets")
                            .document(secret.id.toString()).set(encryptedSecret)
                        // A failed or interrupted write makes await throw, and the exception is
                        // ignored here. The isSuccessful check below is then false, so status 3 is
                        // written.
                        try {
                            Tasks.await(request)
                        } catch (e: Exception) {
                        }
                        if (request.isSuccessful) {
                            secretDao.update(secret)
                        } else {
                            secret.syncStatus = 3
                            secretDao.update(secret)
                        }

                    }
                }
            }
        }

        // Success is returned whatever happens to each secret, so failures show only as rows with
        // status 3.
        return Result.success()
    }

}
