package tech.cybevel.ixdavan.ui.secret

import android.content.Intent
import androidx.work.impl.WorkManagerImpl
import app.model.Secret
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.cloud.findById
import tech.cybevel.ixdavan.cloud.save
import tech.cybevel.ixdavan.cloud.workManager
import tech.cybevel.ixdavan.ui.notes.queued
import tech.cybevel.ixdavan.ui.notes.pickRadio
import tech.cybevel.ixdavan.ui.notes.pressOk
import tech.cybevel.ixdavan.cloud.signIn
import tech.cybevel.ixdavan.cloud.cloud
import org.robolectric.fakes.RoboMenuItem
import tech.cybevel.ixdavan.ui.notes.texts
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.notes.waitFor

/** The vault jobs (list, add, edit, save/delete on back, generate a password) as the user runs them. */
@RunWith(RobolectricTestRunner::class)
class SecretScreensTest {
    private val database = (RuntimeEnvironment.getApplication() as IxdavanApp).database
    private val secrets = database.secretDao()

    @Before
    fun clear() {
        database.openHelper.writableDatabase.execSQL("DELETE FROM AeroSecret")
        // The Remote Config defaults MainActivity sets at start (the account presets come from them).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun add(id: Int, name: String = "ann", password: String = "pw1") = runBlocking {
        secrets.save(Secret(id = id, userName = name, secret = password, accountTitle = "Bank", customFields = emptyList()))
    }

    private fun local(id: Int) = runBlocking { secrets.findById(id) }

    private fun detail(id: Int) = Robolectric.buildActivity(SecretDetailActivity::class.java, Intent().putExtra("aerosecret_id", id)).setup().get()
        .also { activity -> waitFor<Any>("secret loaded") { activity.repository } }

    @Test
    fun listShowsStoredSecrets() {
        add(41)
        val activity = Robolectric.buildActivity(SecretListActivity::class.java).setup().get()
        waitFor("secret shown") { texts(activity.binding.documentList).firstOrNull { "Bank" in it } }
    }

    @Test
    fun fabAddsSecretAndOpensIt() {
        val activity = Robolectric.buildActivity(SecretListActivity::class.java).setup().get()
        activity.binding.fab.performClick()
        val started = waitFor("detail started") { shadowOf(activity).nextStartedActivity }
        assertEquals(SecretDetailActivity::class.java.name, started.component?.className)
        assertNotNull(local(started.getIntExtra("aerosecret_id", -1)))
    }

    @Test
    fun restoreMenuQueuesRestoreWithChosenMode() {
        signIn("t11-secrets")
        val manager = workManager() as WorkManagerImpl
        val activity = Robolectric.buildActivity(SecretListActivity::class.java).setup().get()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.change_lock))
        pickRadio(1)
        pressOk()
        val spec = waitFor("restore queued") { queued(manager).firstOrNull { it.workerClassName.endsWith("RestoreSecretsWorker") } }
        assertEquals(1, spec.input.getInt("restore_mode", -1))
    }

    @Test
    fun deleteBackupMenuClearsCloudSecrets() {
        signIn("t11-secrets")
        cloud("t11-secrets", "secrets").document("1").set(Secret(id = 1, userName = "x", secret = "y", customFields = emptyList()).encrypt())
        val activity = Robolectric.buildActivity(SecretListActivity::class.java).setup().get()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.delete_all_secrets))
        pressOk()
        waitFor("backup cleared") { if (cloud("t11-secrets", "secrets").get().result.isEmpty) true else null }
    }

    @Test
    fun editedSecretIsSavedOnBack() {
        add(42)
        val activity = detail(42)
        activity.binding.nameInput.setText("bob")
        activity.binding.secretInput.setText("s3cret!")
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        waitFor("saved") { local(42)?.takeIf { it.secret == "s3cret!" } }
        assertEquals("bob", local(42)!!.userName)
    }

    @Test
    fun secretWithoutPasswordIsDeletedOnBack() {
        add(43)
        val activity = detail(43)
        activity.binding.secretInput.setText("")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("deleted") { if (local(43) == null) true else null }
    }

    @Test
    fun autoSyncPrefQueuesSyncOnBack() {
        val manager = workManager() as WorkManagerImpl
        add(44)
        val activity = detail(44)
        activity.prefs.edit().putBoolean("secret_auto_sync", true).commit()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("sync queued") {
            queued(manager).firstOrNull { it.workerClassName.endsWith("AutoSyncSecretsWorker") }
        }
    }

    @Test
    fun generateButtonOpensGeneratorSheet() {
        add(45)
        val activity = detail(45)
        activity.binding.saveButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertNotNull(sheet)
        assertTrue(sheet.isShowing)
    }

    /** Password generator options: the length is kept and only the chosen kinds of character appear. */
    @Test
    fun passwordGeneratorHonoursLengthAndKinds() {
        add(46)
        val activity = detail(46)
        activity.selectedTypes.clear()
        activity.selectedTypes.addAll(listOf(0, 1))
        val password = activity.buildPassword(9)
        assertEquals(9, password.length)
        assertTrue(password, password.all { it.isDigit() || it in 'A'..'Z' })
        assertTrue(password, password.any { it.isDigit() } && password.any { it in 'A'..'Z' })
        assertEquals("", activity.buildPassword(0))
    }
}
