/*
 * Runs the secret sync and restore workers through WorkManager against the app's Room database and
 * user u1's Firestore secrets collection. Secrets are seeded through secretDao, built by secret
 * with a fixed user name and account title. assertUploadedEncrypted checks the cloud side by
 * comparing stored fields with the plain values and decrypting them back. Restore tests seed the
 * cloud with encrypt(), and taskRow reads the AeroTask row each restore run leaves.
 */
package tech.cybevel.ixdavan.cloud

import androidx.work.WorkInfo.State.FAILED
import androidx.work.WorkInfo.State.SUCCEEDED
import app.model.Secret
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.cybevel.ixdavan.IxdavanApp

/** The secret jobs run through WorkManager: uploaded encrypted, restored decrypted. */
@RunWith(RobolectricTestRunner::class)
class SecretWorkersTest {
    private val database = (RuntimeEnvironment.getApplication() as IxdavanApp).database
    private val secrets = database.secretDao()

    @Before
    fun clear() = database.openHelper.writableDatabase.execSQL("DELETE FROM AeroSecret")

    /**
     * syncStatus defaults to 0, the unsynced state that auto sync picks up.
     */
    private fun secret(id: Int, password: String, syncStatus: Int = 0) =
        Secret(id = id, userName = "ann", secret = password, accountTitle = "Bank", syncStatus = syncStatus, customFields = emptyList())

    private fun add(vararg rows: Secret) = runBlocking { rows.forEach { secrets.save(it) } }

    private fun local(id: Int) = runBlocking { secrets.findById(id) }

    /** Local secrets' passwords, sorted. */
    private fun localPasswords() = database.openHelper.writableDatabase.query("SELECT secret FROM AeroSecret").use {
        // Sorting lets tests compare the stored passwords without depending on row order.
        generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList().sorted()
    }

    private fun cloudSecret(id: Int) = cloud("u1", "secrets").document(id.toString()).get().result

    /** The stored document holds only cipher text, and decrypts back to the local secret. */
    private fun assertUploadedEncrypted(id: Int, password: String) {
        val document = cloudSecret(id)
        // Both the secret and userName fields must differ from their plain values, yet toObject
        // then decrypt must give the password back.
        assertNotEquals(password, document.getString("secret"))
        assertNotEquals("ann", document.getString("userName"))
        assertEquals(password, document.toObject(Secret::class.java)!!.decrypt().secret)
    }

    /**
     * Reads the AeroTask row keyed by the worker's id as [status, type]; a missing row fails the
     * test.
     */
    private fun taskRow(uuid: String) =
        database.openHelper.writableDatabase.query("SELECT status, type FROM AeroTask WHERE uuid = ?", arrayOf(uuid)).use {
            assertTrue(it.moveToFirst())
            listOf(it.getInt(0), it.getInt(1))
        }

    @Test
    fun autoSyncUploadsUnsyncedSecretsEncrypted() {
        signIn("u1")
        add(secret(1, "pw1"), secret(2, "pw2", syncStatus = 1))
        assertEquals(SUCCEEDED, runWork<AutoSyncSecretsWorker>().state)
        assertUploadedEncrypted(1, "pw1")
        assertFalse(cloudSecret(2).exists())
        // Both secrets end synced, and the local row still holds the plain password after the
        // upload.
        assertEquals(listOf(1, 1), listOf(local(1)!!.syncStatus, local(2)!!.syncStatus))
        assertEquals("pw1", local(1)!!.secret)
    }

    @Test
    fun autoSyncUploadsASecretWithoutCustomFields() {
        signIn("u1")
        // Setting customFields to null after construction checks that the upload copes with no
        // list at all, not just an empty one.
        add(secret(5, "pw5").apply { customFields = null })
        assertEquals(SUCCEEDED, runWork<AutoSyncSecretsWorker>().state)
        assertUploadedEncrypted(5, "pw5")
        assertEquals(1, local(5)!!.syncStatus)
    }

    @Test
    fun manualSyncUploadsTheGivenSecretsEncrypted() {
        signIn("u1")
        add(secret(4, "pw4"))
        // The input list is built apart from the stored row, with the same fields, and passed as
        // JSON in restore_secret_list.
        val input = Gson().toJson(listOf(secret(4, "pw4")))
        assertEquals(SUCCEEDED, runWork<ManualSyncSecretsWorker>("restore_secret_list" to input).state)
        assertUploadedEncrypted(4, "pw4")
        assertEquals(1, local(4)!!.syncStatus)
    }

    @Test
    fun restoreDecryptsAndMergesOverTheLocalSecret() {
        signIn("u1")
        // The cloud copy is stored encrypted, as an upload leaves it.
        cloud("u1", "secrets").document("3").set(secret(3, "cloud pw", syncStatus = 1).encrypt())
        add(secret(3, "local pw"))
        val info = runWork<RestoreSecretsWorker>("restore_mode" to 0, "restore_type" to 0)
        assertEquals(SUCCEEDED, info.state)
        // Only the cloud password remains, and the user name comes back decrypted as ann.
        assertEquals(listOf("cloud pw"), localPasswords())
        assertEquals("ann", local(3)!!.userName)
        // Status 3 matches the successful note restore's task row, while the type here is 3 where
        // the note restore had 1.
        assertEquals(listOf(3, 3), taskRow(info.id.toString()))
        assertTrue(cloud("u1", "events").get().result.documents.single().getString("body")!!.startsWith("1 secrets restored on"))
    }

    @Test
    fun restoreAsNewCopyKeepsTheLocalSecret() {
        signIn("u1")
        cloud("u1", "secrets").document("3").set(secret(3, "cloud pw", syncStatus = 1).encrypt())
        add(secret(3, "local pw"))
        assertEquals(SUCCEEDED, runWork<RestoreSecretsWorker>("restore_mode" to 1, "restore_type" to 0).state)
        // Mode 1 leaves row 3 untouched and adds the cloud secret as another row.
        assertEquals("local pw", local(3)!!.secret)
        assertEquals(listOf("cloud pw", "local pw"), localPasswords())
    }

    @Test
    fun restoreWithoutSignedInUserFailsAndMarksItsTask() {
        // Without a signed-in user the worker fails, but it still writes its task row, with status
        // 4 where success gave 3.
        val info = runWork<RestoreSecretsWorker>("restore_mode" to 0, "restore_type" to 0)
        assertEquals(FAILED, info.state)
        assertEquals(listOf(4, 3), taskRow(info.id.toString()))
    }
}
