/*
 * Drives the vault screens under Robolectric against the app's Room database. Secrets are written
 * straight through the DAO, screens are built with Robolectric controllers, and outcomes are read
 * back from the DAO, the WorkManager queue or a cloud collection. Slow effects are awaited with
 * waitFor, whose conditions here return null until the expected state appears. State that outlives
 * a test is reset around it: AeroSecret rows before, the lock record and open detail screens
 * after. Detail screens get the secret's id in the aerosecret_id extra and are used only once
 * their repository is set.
 */
package tech.cybevel.ixdavan.ui.secret

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.WorkManagerImpl
import app.model.Secret
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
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
import tech.cybevel.ixdavan.cloud.WorkEndsWithTheTest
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
    /** The work the tests queue ends with them. */
    @get:Rule val work = WorkEndsWithTheTest()

    /**
     * The same database instance serves every test, so rows persist between them unless cleared.
     */
    private val database = (RuntimeEnvironment.getApplication() as IxdavanApp).database
    private val secrets = database.secretDao()

    @Before
    fun clear() {
        // Secrets left by earlier tests would otherwise show up in the list checks.
        database.openHelper.writableDatabase.execSQL("DELETE FROM AeroSecret")
        // The Remote Config defaults MainActivity sets at start (the account presets come from them).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /** The database outlives each test: a lock record set here goes, so later tests start without one. */
    @org.junit.After
    fun dropLock() = database.openHelper.writableDatabase.execSQL("DELETE FROM AeroSecure")

    /**
     * Runs the suspending save to completion, so the row exists before any screen is built.
     */
    private fun add(id: Int, name: String = "ann", password: String = "pw1") = runBlocking {
        secrets.save(Secret(id = id, userName = name, secret = password, accountTitle = "Bank", customFields = emptyList()))
    }

    /**
     * Returns null once the secret is gone, which the deletion waits rely on.
     */
    private fun local(id: Int) = runBlocking { secrets.findById(id) }

    /**
     * Holds each detail screen's controller, so the cleanup below can destroy it.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Detail screens left open would still take the database's changes in later tests. */
    @org.junit.After
    fun closeDetails() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * The controller is recorded before setup runs. The screen is returned only after its
     * repository is set, meaning the secret has been loaded.
     */
    private fun detail(id: Int) = Robolectric.buildActivity(SecretDetailActivity::class.java, Intent().putExtra("aerosecret_id", id)).also { opened += it }.setup().get()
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
        // The fab stores a new secret before opening it, so the id in the started intent must
        // already resolve to a row.
        activity.binding.fab.performClick()
        val started = waitFor("detail started") { shadowOf(activity).nextStartedActivity }
        assertEquals(SecretDetailActivity::class.java.name, started.component?.className)
        // An id missing from the intent gives -1, which resolves to no row and fails the check.
        assertNotNull(local(started.getIntExtra("aerosecret_id", -1)))
    }

    @Test
    fun restoreMenuQueuesRestoreWithChosenMode() {
        signIn("t11-secrets")
        val manager = workManager() as WorkManagerImpl
        val activity = Robolectric.buildActivity(SecretListActivity::class.java).setup().get()
        // The change_lock item is the one that leads to the restore choice here.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.change_lock))
        // Picking the second option is expected to queue a restore with restore_mode 1.
        pickRadio(1)
        pressOk()
        val spec = waitFor("restore queued") { queued(manager).firstOrNull { it.workerClassName.endsWith("RestoreSecretsWorker") } }
        assertEquals(1, spec.input.getInt("restore_mode", -1))
    }

    @Test
    fun deleteBackupMenuClearsCloudSecrets() {
        signIn("t11-secrets")
        // The cloud copy is stored encrypted, as the app stores it.
        cloud("t11-secrets", "secrets").document("1").set(Secret(id = 1, userName = "x", secret = "y", customFields = emptyList()).encrypt())
        val activity = Robolectric.buildActivity(SecretListActivity::class.java).setup().get()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.delete_all_secrets))
        pressOk()
        // The condition is written as true-or-null for waitFor.
        waitFor("backup cleared") { if (cloud("t11-secrets", "secrets").get().result.isEmpty) true else null }
    }

    @Test
    fun editedSecretIsSavedOnBack() {
        add(42)
        val activity = detail(42)
        // The screen shows the password in nameInput and the user name in secretInput (AccountDetailBinding).
        activity.binding.secretInput.setText("bob")
        // Per the note above, this sets the password that the save check reads back.
        activity.binding.nameInput.setText("s3cret!")
        // Leaving the screen stores the edits; the finishing check shows it closes at once.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        waitFor("saved") { local(42)?.takeIf { it.secret == "s3cret!" } }
        assertEquals("bob", local(42)!!.userName)
    }

    @Test
    fun secretWithoutPasswordIsDeletedOnBack() {
        add(43)
        val activity = detail(43)
        // A blank password makes leaving the screen delete the secret instead of saving it.
        activity.binding.nameInput.setText("")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("deleted") { if (local(43) == null) true else null }
    }

    @Test
    fun autoSyncPrefQueuesSyncOnBack() {
        val manager = workManager() as WorkManagerImpl
        add(44)
        val activity = detail(44)
        // commit writes the preference synchronously, so the back press already sees it.
        activity.prefs.edit().putBoolean("secret_auto_sync", true).commit()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("sync queued") {
            queued(manager).firstOrNull { it.workerClassName.endsWith("AutoSyncSecretsWorker") }
        }
    }

    /** Password generator options: the length is kept and only the chosen kinds of character appear. */
    @Test
    fun passwordGeneratorHonoursLengthAndKinds() {
        add(46)
        val activity = detail(46)
        // Kinds 0 and 1 are expected to give digits and capital letters only.
        activity.selectedTypes.clear()
        activity.selectedTypes.addAll(listOf(0, 1))
        // Worked example: a length of 9 gives nine characters, each a digit or A to Z, with at
        // least one of each kind.
        val password = activity.buildPassword(9)
        assertEquals(9, password.length)
        assertTrue(password, password.all { it.isDigit() || it in 'A'..'Z' })
        assertTrue(password, password.any { it.isDigit() } && password.any { it in 'A'..'Z' })
        // A length of 0 yields an empty string.
        assertEquals("", activity.buildPassword(0))
    }

    /**
     * Flattens the view tree in pre-order, containers included.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun list() = Robolectric.buildActivity(SecretListActivity::class.java).setup().get()

    private fun shown(activity: SecretListActivity) = texts(activity.binding.documentList).joinToString("|")

    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /**
     * A row is returned once it is bound as a DividerViewHolder, and waited for until then.
     */
    private fun row(activity: SecretListActivity, position: Int) =
        waitFor("row $position") { activity.binding.documentList.findViewHolderForAdapterPosition(position) as? app.adapter.DividerViewHolder }

    @Test
    fun secretsOpenFromHomeThroughThePinLock() {
        add(40, name = "vault user")
        // Stores a PIN lock whose hash is sha256Base64 of the entered digits, so the home screen
        // asks for it first.
        runBlocking { database.noteDao().insertSecurity(app.model.AeroSecure(key = 0, hash = utils.AeroUtils.sha256Base64("2468"), type = "pin")) }
        val home = tech.cybevel.ixdavan.ui.notes.home()
        // The folder button is pressed only after the home screen has loaded its lock state.
        waitFor("lock loaded") { home.securityState }
        home.binding.folderButton.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).findViewById<android.widget.EditText>(R.id.pin_panel)!!.setText("2468")
        // Entering the PIN alone unlocks, with no button press; idling lets the check run and
        // start the list.
        idle()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SecretListActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(SecretListActivity::class.java, intent).setup().get()
        waitFor("secret shown") { shown(activity).takeIf { "vault user" in it } }
    }

    @Test
    fun tapOpensSheetThatSharesCopiesAndEdits() {
        add(47, name = "ann", password = "pw47")
        val activity = list()
        row(activity, 0).itemView.performClick()
        // The sheet opened by the tap; its four buttons are tried in turn below.
        val sheet = activity.dialogHelper
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)!!
        // The fourth button copies the user name and the second copies the password.
        sheet.fourthButton.performClick()
        assertEquals("ann", clipboard.primaryClip!!.getItemAt(0).text)
        sheet.secondButton.performClick()
        assertEquals("pw47", clipboard.primaryClip!!.getItemAt(0).text)
        sheet.thirdButton.performClick()
        // Sharing starts a chooser, so the text is read from the wrapped intent.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("pw47"))
        sheet.firstButton.performClick()
        // The first button opens the detail screen for the tapped secret's id.
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(SecretDetailActivity::class.java.name, edit.component?.className)
        assertEquals(47, edit.getIntExtra("aerosecret_id", -1))
    }

    @Test
    fun swipeDeletesSecret() {
        add(48)
        val activity = list()
        // Calls the swipe callback directly, as a left swipe would.
        tech.cybevel.ixdavan.ui.notes.touchCallback(activity.swipeHelper).onSwiped(row(activity, 0), androidx.recyclerview.widget.ItemTouchHelper.LEFT)
        waitFor("deleted") { if (local(48) == null) true else null }
        // Both the stored row and the shown row must disappear.
        waitFor("row gone") { if (activity.adapter.itemCount == 0) true else null }
    }

    @Test
    fun longPressStartsSelectionThatEmptyingEnds() {
        add(49)
        add(50)
        val activity = list()
        // Waiting for the second row first makes sure both rows are bound before the long press.
        row(activity, 1)
        row(activity, 0).itemView.performLongClick()
        assertNotNull(activity.actionMode)
        // Once selection mode is on, a plain click toggles a row too, so the title counts 2.
        row(activity, 1).itemView.performClick()
        assertEquals("2", activity.actionMode!!.title)
        // Toggling both rows off again, 2 to 1 to 0, ends the action mode.
        row(activity, 0).itemView.performLongClick()
        row(activity, 1).itemView.performClick()
        assertEquals(null, activity.actionMode)
        assertEquals(0, activity.adapter.selected.size())
    }

    @Test
    fun secretsLongPressedAfterNewerOnesCameInAreBothSelected() {
        add(56, name = "first user")
        val activity = list()
        waitFor("first shown") { shown(activity).takeIf { "first user" in it } }
        // secrets added while the list shows come in at the top
        add(57, name = "second user")
        waitFor("second shown") { shown(activity).takeIf { "second user" in it } }
        add(58, name = "third user")
        waitFor("third shown") { shown(activity).takeIf { "third user" in it } }
        // Finds the single bound row whose texts contain the name.
        fun row(name: String) = (0 until activity.adapter.itemCount).map { row(activity, it).itemView }.single { name in texts(it) }
        row("first user").performLongClick()
        row("second user").performLongClick()
        assertEquals("2", activity.actionMode!!.title)
        // Selected items follow list order, newest on top, not the order they were pressed.
        assertEquals(listOf(57, 56), activity.adapter.getSelectedItems().map { (it as Secret).id })
    }

    @Test
    fun typingInSearchNarrowsSecrets() {
        add(51, name = "alice")
        add(52, name = "bob")
        val activity = list()
        waitFor("both") { shown(activity).takeIf { "alice" in it && "bob" in it } }
        // The search view is taken from the toolbar's filter item, and typing alone narrows the
        // list.
        tech.cybevel.ixdavan.ui.notes.searchView(activity.binding.toolbar, R.id.action_filter).setQuery("ali", false)
        waitFor("narrowed") { shown(activity).takeIf { "alice" in it && "bob" !in it } }
    }

    @Test
    fun unchangedSecretKeepsNameAndPasswordOnBack() {
        add(53, name = "carol", password = "pw53")
        val activity = detail(53)
        // Lets the loaded values reach the fields before leaving, so they are saved as they were.
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        // An unchanged secret is expected to come back with syncStatus 0.
        waitFor("saved") { local(53)?.takeIf { it.syncStatus == 0 } }
        assertEquals(listOf("carol", "pw53"), local(53)!!.let { listOf(it.userName, it.secret) })
    }

    @Test
    fun generatorSheetGeneratesAndUsesPassword() {
        add(54)
        val activity = detail(54)
        // The save button opens the generator sheet.
        activity.binding.saveButton.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet's binding is recovered from its slider view.
        val options = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.OptionsBinding>(
            views(sheet.window!!.decorView).first { it is com.google.android.material.slider.Slider })!!
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the label's 300 ms reveal
        // the sheet opens with a password as long as the slider's starting value
        assertTrue(options.label.text.isNotEmpty())
        // The starting password is as long as the slider's value, for example 12 characters for a
        // value of 12.
        assertEquals(options.slider.value.toInt(), options.label.text.length)
        // With only the first kind checked, the password must be all digits.
        options.enableCheck.isChecked = true
        options.secondCheck.isChecked = false
        options.thirdCheck.isChecked = false
        options.slider.value = 20f
        // drawn, the slider checks the value against its range
        options.slider.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888)))
        options.actionButton.performClick()
        // Covers the label's reveal again after the new password is generated.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val password = options.label.text.toString()
        assertTrue(password, password.length == 20 && password.all(Char::isDigit))
        // Closing the sheet copies the generated password into nameInput and dismisses the sheet.
        options.closeButton.performClick()
        assertEquals(password, activity.binding.nameInput.text.toString())
        assertTrue(!sheet.isShowing)
    }

    @Test
    fun addButtonAddsNamedCustomField() {
        add(55)
        val activity = detail(55)
        activity.binding.addButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<android.widget.EditText>(R.id.text_input_field)!!.setText("PIN")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The new field must be stored with the secret, not only shown.
        waitFor("field stored") { local(55)?.customFields?.singleOrNull { it.title == "PIN" } }
        // The adapter must show exactly one field, the new one.
        waitFor("field shown") { (activity.accountsAdapter.itemList as? List<*>)?.takeIf { it.size == 1 } }
    }

    @Test
    fun restoreProgressShowsInTheList() {
        signIn("t11-status")
        cloud("t11-status", "secrets").document("71").set(Secret(id = 71, userName = "x", secret = "y", customFields = emptyList()).encrypt())
        // An earlier task with status 3 is shown first, so the list is known to follow task status
        // before the restore runs.
        tech.cybevel.ixdavan.ui.notes.runningTask("t11-secrets-earlier", 3)
        val activity = list()
        waitFor("earlier task shown") { activity.binding.fileStatus?.takeIf { it.uuid == "t11-secrets-earlier" } }
        // Runs the restore worker in the test with mode 0 and type 0.
        tech.cybevel.ixdavan.cloud.runWork<tech.cybevel.ixdavan.cloud.RestoreSecretsWorker>("restore_mode" to 0, "restore_type" to 0)
        // The status view is expected to take the restore's status once it reaches 3.
        waitFor("status shown") { activity.binding.fileStatus?.takeIf { it.status == 3 } }
        // The restored secret's user name appears in the list.
        waitFor("restored secret listed") { shown(activity).takeIf { "x" in it } }
    }
}
