/*
 * Restores a signed-in user's secrets from the "secrets" collection under their Firestore user
 * document into the local store through secretDao, and reports each stage by rewriting one shared
 * progress record through statusDao. doWork stamps that record, checks sign-in and reads
 * restore_mode and restore_type from the input data. Only then does it call restoreSecrets, which
 * depends on those fields being set. restoreSecrets decrypts each document and saves it according
 * to restoreMode. On success it adds an audit event, carrying the restored count and the device,
 * to the user's "events" collection.
 */
package tech.cybevel.ixdavan.cloud

import android.content.Context
import android.os.Build

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.m_2
import androidx.work.p_2

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson

import app.binding.addpage.CategoryPopupMenu
import app.binding.addpage.AddItemHolder

import app.model.storage.AuditEvent

import java.util.ArrayList
import java.util.concurrent.ExecutionException

import app.model.Secret
import app.model.Task2

import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R

class RestoreSecretsWorker(private val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    private val secretDao: CategoryPopupMenu
    private val statusDao: AddItemHolder
    private val auth: FirebaseAuth
    private val firestore: FirebaseFirestore
    var restoreMode = 0 //0 represents Merge, 1 represents new Versions
    var restoreType = -1 //0 represents Secrets
    /**
     * Filled only during a type 0 restore and reset to empty at its start; its size becomes the
     * count in the audit event body.
     */
    var restoredSecrets = ArrayList<Secret>()
    /**
     * One record is reused for every status write, so each runInTransaction call passes the same
     * uuid with updated status and text.
     */
    private val progress = Task2()
    override suspend fun doWork(): Result {
        progress.uuid = id.toString()
        progress.status = 0
        progress.statusText = context.getString(R.string.doing_work)
        progress.type = 3
        progress.startTime = System.currentTimeMillis()
        // Written before the sign-in check, so a record exists even when the run ends at once.
        statusDao.runInTransaction(progress)
        if (auth.currentUser == null) {
            progress.statusText = context.getString(R.string.not_logged_in)
            progress.status = 4
            statusDao.runInTransaction(progress)
            return m_2()
        }
        val gson = Gson()
        restoreMode = inputData.getInt("restore_mode", 0)
        restoreType = inputData.getInt("restore_type", -1)
        // Any restore_type other than -1 reaches restoreSecrets, but only 0 fetches anything. For
        // example, restore_type 2 skips the fetch and still ends with sync_done and an audit event
        // counting 0 secrets.
        if (restoreType != -1) {
            return restoreSecrets()
        } else {
            progress.statusText = context.getString(R.string.something_wrong)
            progress.status = 4
            statusDao.runInTransaction(progress)
        }
        return m_2()
    }

    suspend fun restoreSecrets(): Result {
        progress.status = 2
        statusDao.runInTransaction(progress)
        try {
            if (restoreType == 0) {
                auth.currentUser?.run {
                    restoredSecrets = ArrayList()
                    // Tasks.await blocks the worker's thread until the query completes; a failed
                    // query surfaces as ExecutionException, and an interrupted wait as
                    // InterruptedException, both caught below.
                    val secrets = Tasks.await(
                        firestore.collection("users")
                            .document(uid)
                            .collection("secrets").get()
                    )
                    // Status 3 and the no_secrets_found text end the run here.
                    if (secrets.isEmpty) {
                        progress.statusText = context.getString(R.string.no_secrets_found)
                        progress.status = 3
                        statusDao.runInTransaction(progress)
                        return p_2.b()
                    } else {
                        for (snapshot in secrets.documents) {
                            // A document that fails to map, or whose decrypt yields null, is
                            // skipped without being counted or reported.
                            val secret = snapshot.toObject(Secret::class.java)?.decrypt()
                            if (secret != null) {
                                val existing = secretDao.findById(secret.id)
                                // Example: with restoreMode 1 and a local secret of the same id,
                                // the secret is counted here, then its id is set to 0 and it is
                                // saved.
                                if (existing == null || restoreMode == 0 || restoreMode == 1) restoredSecrets.add(secret)
                                if (existing == null) {
                                    secretDao.save(secret)
                                } else {
                                    // A restoreMode other than 0 or 1 leaves the existing local
                                    // secret untouched, and it is not counted as restored.
                                    if (restoreMode == 0) {
                                        //merge update existing secret with the new secret
                                        secretDao.save(secret)
                                    } else if (restoreMode == 1) {
                                        //Store as new Secret dont overwrite the existing
                                        secret.id = 0
                                        secretDao.save(secret)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: ExecutionException) {
            // Both catch blocks write the same something_wrong text and status 4, then return
            // m_2().
            e.printStackTrace()
            progress.statusText = context.getString(R.string.something_wrong)
            progress.status = 4
            statusDao.runInTransaction(progress)
            return m_2()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            progress.statusText = context.getString(R.string.something_wrong)
            progress.status = 4
            statusDao.runInTransaction(progress)
            return m_2()
        }
        // Also reached when auth.currentUser is null at this point, because the run block is then
        // skipped and nothing is restored.
        progress.statusText = context.getString(R.string.sync_done)
        progress.status = 3
        statusDao.runInTransaction(progress)
        val auditEvent = AuditEvent()
        auditEvent.title = context.getString(R.string.event_restore)
        auditEvent.body =
            "${restoredSecrets.size} secrets restored on " + Build.MANUFACTURER + " " + Build.MODEL
        auditEvent.deviceModel = Build.MODEL
        auditEvent.deviceManufacturer = Build.MANUFACTURER
        // The add task is not awaited, so the worker returns without waiting for the audit write
        // or seeing whether it failed.
        auth.uid?.run {
            firestore.collection("users")
                .document(this)
                .collection("events")
                .add(auditEvent)
        }
        return p_2.b()
    }

    init {
        // The worker's context must be the IxdavanApp instance; any other Context makes this cast
        // throw and the worker is never built.
        val database = (context as IxdavanApp).database
        secretDao = database.attachmentDao()
        statusDao = database.syncDao()
        auth = FirebaseAuth.getInstance()
        val storage = FirebaseStorage.getInstance()
        firestore = FirebaseFirestore.getInstance()
    }
}
