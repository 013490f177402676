/*
 * Drives MainActivity under Robolectric as a boarded user: each test clicks home's buttons, drawer
 * items, popups and dialogs, then checks the next started intent, toasts, dialogs, preferences or
 * database rows. Setup marks the user boarded, empties the lock table and drains the intents
 * started at launch, keeping the first one as the notification-permission request. Helpers write
 * rows through the raw writable database and then refresh Room's invalidation tracker, so home's
 * observers reload. Results that arrive off the main thread are polled with waitFor, which idles
 * the main looper between checks. Share tests build a second MainActivity from an intent and drive
 * its import sheet.
 */
package tech.cybevel.ixdavan.ui.main

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import app.auth.SignInFragment
import app.category.MainActivityCallback
import app.model.AeroCategory
import app.model.AeroDocument
import app.model.SecurityQuestion
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.nameTheNewDocument
import tech.cybevel.ixdavan.cloud.ImportWorker
import tech.cybevel.ixdavan.cloud.UploadWorker
import tech.cybevel.ixdavan.cloud.WorkEndsWithTheTest
import tech.cybevel.ixdavan.cloud.runWork
import tech.cybevel.ixdavan.cloud.signIn
import tech.cybevel.ixdavan.cloud.workManager
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.notes.NoteDetailActivity
import tech.cybevel.ixdavan.ui.notes.NoteListActivity
import tech.cybevel.ixdavan.ui.profile.ProfileActivity
import tech.cybevel.ixdavan.ui.scanner.ScannerActivity
import tech.cybevel.ixdavan.ui.search.SearchActivity
import tech.cybevel.ixdavan.ui.secret.SecretListActivity
import tech.cybevel.ixdavan.ui.settings.SettingsActivity
import tech.cybevel.ixdavan.ui.setup.SecurityActivity
import tech.cybevel.ixdavan.ui.support.SupportActivity
import utils.AeroUtils

/** Home-screen jobs, run as the user does them on a boarded start. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /** The work the tests queue ends with them. */
    @get:Rule val work = WorkEndsWithTheTest()

    /**
     * Kept so that end() can take the activity through pause, stop and destroy, and so that the
     * update test can pause and resume it.
     */
    lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    lateinit var home: MainActivity

    @Before
    fun start() {
        // commit() writes synchronously, so the flag is stored before MainActivity reads it during
        // setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("boarded", true).commit()
        // Every test starts with no lock record; tests that need one call lock().
        sql().execSQL("DELETE FROM AeroSecure")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        home = controller.get()
        // Runs the main-looper work posted during setup before the started intents are read.
        idle()
        // The first intent queued at launch is the notification-permission request;
        // startAsksForTheNotificationPermissionUntilGranted checks that it names
        // POST_NOTIFICATIONS.
        notificationRequest = started()
        // Each nextStartedActivity call pops one intent, so this empties the queue and later
        // started() calls see only what the test itself caused.
        while (started() != null) Unit
    }

    /**
     * The home ends with its test: its window goes, so the next test's start (which runs the main
     * thread's work before the new application is in place) lays out no view of it, such as a
     * snackbar shown at the end of the test.
     */
    @After
    fun end() {
        controller.pause().stop().destroy()
    }

    /** The notification-permission request of the start, left unanswered. */
    var notificationRequest: Intent? = null

    /** Answers a permission request as the system does, through the activity's result. */
    private fun answer(request: Intent, granted: Boolean) {
        // The request intent carries the permission names; the !! fails if the intent was not a
        // permission request.
        val permissions = request.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        val result = if (granted) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        // Granting in the shadow application before the result arrives makes later permission
        // checks agree with the answer that is delivered.
        if (granted) permissions.forEach { shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(it) }
        // The request intent is passed back as the result's key, so the activity's pending
        // launcher receives it. Every permission gets the same code; for example, two names denied
        // give [DENIED, DENIED].
        shadowOf(home).receiveResult(request, android.app.Activity.RESULT_OK, Intent()
            .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
            .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(permissions.size) { result }))
        idle()
    }

    /**
     * Runs every task already due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets a frame pass: data-binding updates wait for the next frame. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /**
     * Polls for up to 10 seconds of wall time, idling the looper before each check and sleeping 50
     * ms after a miss. It returns the first non-null value. A Boolean, even false, counts as an
     * answer, which is why several callers turn false into null.
     */
    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        // A timeout fails the test the same way a failed assertion does.
        throw AssertionError("timed out")
    }

    /**
     * Consumes one queued intent per call and gives null when none is left.
     */
    private fun started() = shadowOf(home).nextStartedActivity


    /**
     * The writable database of the app's Room instance, used both to seed rows and to read
     * results.
     */
    private fun sql() = (RuntimeEnvironment.getApplication() as IxdavanApp).database.openHelper.writableDatabase

    /** A category row, written as another screen writes it: the home screen's queries hear of it. */
    private fun category(id: Int, title: String, builtIn: Int = 0) {
        // INSERT OR REPLACE lets tests reuse an id. Parent, order, active, colour and locked are
        // zeroed. builtIn decides whether the row is expected in the user list or the built-in
        // list.
        written(
            "INSERT OR REPLACE INTO AeroCategory (catId, title, parent, `order`, active, built_in, base_color, locked) VALUES (?, ?, 0, 0, 0, ?, 0, 0)",
            arrayOf<Any?>(id, title, builtIn)
        )
    }

    /** Runs the statement as another screen's write: the home screen's queries hear of it. */
    private fun written(statement: String, args: Array<Any?>) {
        // execSQL on the open helper skips Room's own change notification, which is why the
        // tracker is refreshed by hand on the next line.
        sql().execSQL(statement, args)
        (RuntimeEnvironment.getApplication() as IxdavanApp).database.invalidationTracker.refreshVersionsAsync()
    }

    /**
     * Gives read's value for the first row only, or null when the query returns nothing; use
     * closes the cursor either way.
     */
    private fun <T> row(query: String, vararg args: Any?, read: (android.database.Cursor) -> T): T? =
        sql().query(query, args).use { if (it.moveToFirst()) read(it) else null }

    /** The views of type T under [root], depth first. */
    private inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

    /**
     * Pre-order traversal: the root first, then each child's subtree in child order.
     */
    private fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

    /** The clickable view holding the text [title] in [list] (laid out first), or null. */
    private fun rowOf(list: RecyclerView, title: String): View? {
        // Lays the list out at 1080 by 6000 px so RecyclerView binds rows without a window; a row
        // lying beyond that height is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        // Matches the whole text of a TextView exactly, not a substring.
        var v: View = views<TextView>(list).firstOrNull { it.text.toString() == title } ?: return null
        // Climbs from the text to the first ancestor that has a click listener, stopping at the
        // list's direct child if none has one.
        while (!v.hasOnClickListeners() && v.parent !== list) v = v.parent as View
        return v
    }

    /**
     * Saves a PDF with one blank page into the cache directory under name, which need not end in
     * .pdf, and gives its file: Uri.
     */
    private fun pdf(name: String): Uri {
        val file = java.io.File(home.cacheDir, name)
        PDDocument().use { it.addPage(PDPage()); it.save(file) }
        return Uri.fromFile(file)
    }

    /** Shares the PDF [file] into home and, in the import sheet, files it in [categoryTitle] as [title]. */
    private fun fileSharedPdf(file: String, categoryTitle: String, title: String): Pair<MainActivity, android.app.Dialog> {
        // share() builds a fresh MainActivity from the send intent; the import sheet it opens is a
        // dialog.
        val activity = share(Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, pdf(file)))
        // The sheet is the latest showing dialog that holds a RecyclerView, which tells it apart
        // from other dialogs.
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && views<RecyclerView>(it.window!!.decorView).isNotEmpty() } }
        // The first RecyclerView in the sheet is taken as the category list; its row is polled
        // until it has been bound.
        waitFor { rowOf(views<RecyclerView>(sheet.window!!.decorView).first(), categoryTitle) }.performClick()
        // The frame lets data binding apply the picked category before the title is typed.
        frame()
        views<EditText>(sheet.window!!.decorView).first().setText(title)
        frame()
        // Clicks the first MaterialButton that is enabled after the title is in place.
        views<MaterialButton>(sheet.window!!.decorView).first { it.isEnabled }.performClick()
        // Gives back the sharing activity, for its started intents, and the sheet, for whether it
        // closed.
        return activity to sheet
    }

    /**
     * setup() takes the new activity through create, start and resume.
     */
    private fun share(intent: Intent): MainActivity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also {
        while (shadowOf(it).nextStartedActivity != null) Unit // the notification-permission request of the start
    }

    /** Shares count PNGs (widths 20, 40, …) into home as ACTION_SEND_MULTIPLE. */
    private fun sharePngs(name: String, count: Int): MainActivity {
        // Writes name-1.png through name-count.png at width 20·i and height 30, so three images
        // are 20, 40 and 60 px wide; tests read page order back from decoded widths.
        val uris = (1..count).map { i ->
            val file = java.io.File(home.cacheDir, "$name-$i.png")
            file.outputStream().use { Bitmap.createBitmap(20 * i, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file)
        }
        return share(Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png").putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris)))
    }

    /** Stores a PIN (or pattern) lock (key 0) and waits until home has loaded it, as its observer does. */
    private fun lock(pin: String, type: String = "pin"): SecurityQuestion {
        // The stored hash is AeroUtils.sha256Base64 of the PIN text.
        val hash = AeroUtils.sha256Base64(pin)
        // Key 0 is the one lock record; its counters and times are zeroed, so a new lock starts
        // with no wrong attempts.
        written("INSERT OR REPLACE INTO AeroSecure (`key`, hash, lastChanged, lastAuthed, type, wrongAttemptCount, wrongAttemptTime) VALUES (0, ?, 0, 0, ?, 0, 0)", arrayOf<Any?>(hash, type))
        // Waiting for the same hash makes sure home holds this record and not an earlier one. The
        // returned object is the one home keeps, so tests set fields on it and read the fields
        // home changes.
        return waitFor { home.securityState?.takeIf { it.hash == hash } }
    }

    @Test
    fun categoryLayoutButtonSwitchesToList() {
        // From the default mode 0, one click stores mode 1 and swaps in a LinearLayoutManager.
        home.binding.categoryLayoutButton.performClick()
        assertEquals(1, home.prefs.getInt("category_layout_mode", 0))
        assertTrue(home.binding.userCategoryList.layoutManager is LinearLayoutManager)
    }

    @Test
    fun notesButtonOpensNoteList() {
        home.binding.galleryButton.performClick()
        assertEquals(NoteListActivity::class.java.name, started().component?.className)
    }

    @Test
    fun newNoteButtonCreatesAndOpensNote() {
        home.binding.addCategoryButton.performClick()
        val intent = waitFor { started() }
        assertEquals(NoteDetailActivity::class.java.name, intent.component?.className)
        // A positive id shows that the note row was inserted before the editor opened; 0 is the
        // default when the extra is missing.
        assertTrue(intent.getIntExtra("aeronote_id", 0) > 0)
    }

    @Test
    fun newCategoryDialogInsertsCategory() {
        home.binding.scanButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.input_search_name)!!.setText("Receipts T7")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val dao = (RuntimeEnvironment.getApplication() as IxdavanApp).database.openHelper.readableDatabase
        // Polls until the new row exists and times out if it never lands; the id it returns is not
        // checked.
        waitFor { dao.query("SELECT catId FROM aerocategory WHERE title=?", arrayOf("Receipts T7")).use { if (it.moveToFirst()) it.getLong(0) else null } }
    }

    @Test
    fun secretsWithoutLockGoToSecuritySetup() {
        // With no loaded lock, the secrets button sends the user to security setup instead of a
        // PIN dialog.
        home.securityState = null
        home.binding.folderButton.performClick()
        assertEquals(SecurityActivity::class.java.name, started().component?.className)
    }

    /** Taps the secrets button and types pin into the unlock dialog it shows; gives that dialog. */
    private fun pinTyped(pin: String): AlertDialog {
        home.binding.folderButton.performClick()
        // Setting the PIN field's text is enough to trigger the check; no button is pressed.
        return (ShadowDialog.getLatestDialog() as AlertDialog).apply { findViewById<EditText>(R.id.pin_panel)!!.setText(pin) }
    }

    @Test
    fun rightPinOpensSecrets() {
        lock("1234")
        pinTyped("1234")
        // Runs the work the PIN check posted before the started intent is read.
        idle()
        assertEquals(SecretListActivity::class.java.name, started().component?.className)
        // A right PIN leaves the wrong-attempt counter at 0.
        assertEquals(0, home.securityState!!.wrongAttemptCount)
    }

    @Test
    fun threeWrongPinsLockForFifteenMinutes() {
        lock("1234")
        // n runs from 0 to 2; each round waits for the counter to reach n+1, so the next try meets
        // the updated record.
        repeat(3) { n ->
            pinTyped("9999")
            waitFor<Any> { home.securityState?.takeIf { it.wrongAttemptCount == n + 1 } }
        }
        assertTrue(shows("You can try again after 15 minutes"))
        home.binding.folderButton.performClick()
        idle()
        // While locked out, the button neither opens the secrets list nor leaves an unlock dialog
        // showing.
        assertNull(started())
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        // 15 minutes later the counters clear and the unlock dialog shows again (the stored record is
        // moved back, so a reload of the lock record from Room keeps it)
        val past = SystemClock.elapsedRealtime() - 900001
        written("UPDATE AeroSecure SET wrongAttemptTime = ? WHERE `key` = 0", arrayOf<Any?>(past))
        // Waits until home's copy carries the moved-back time, so the click acts on that record.
        val state = waitFor { home.securityState?.takeIf { it.wrongAttemptTime == past } }
        home.binding.folderButton.performClick()
        // The click clears the counters on the held object itself, so state reads 0 here.
        assertEquals(0, state.wrongAttemptCount)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun wrongPinAndLockoutMessagesShowTheirNumbers() {
        lock("1234")
        val dialog = pinTyped("9999")
        frame()
        // With three tries allowed, the first miss leaves 2.
        assertTrue(views<TextView>(dialog.window!!.decorView).any { it.text.toString() == "Wrong pin, 2 attempts left before disabled mode" })
        // Waits for the first miss to reach the table, so the update below is the later write.
        waitFor { row("SELECT wrongAttemptCount FROM AeroSecure WHERE `key` = 0") { it.getInt(0) }?.takeIf { it == 1 } }
        // three misses, the last four and a half minutes ago: the vault button tells the minutes left
        val lastMiss = SystemClock.elapsedRealtime() - 270000
        written("UPDATE AeroSecure SET wrongAttemptCount = 3, wrongAttemptTime = ? WHERE `key` = 0", arrayOf<Any?>(lastMiss))
        waitFor { home.securityState?.takeIf { it.wrongAttemptTime == lastMiss } }
        home.binding.folderButton.performClick()
        idle()
        // 15 minus 4.5 leaves 10.5 minutes, and the message shows 10, so the minutes left are
        // rounded down.
        assertTrue(shows("Brute lock title: try again in 10 minutes"))
    }

    @Test
    fun unlockWithinBufferTimeSkipsDialog() {
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 10000)
        // lastAuthed is 1 s ago and buffer_time is 300000 ms (5 minutes); 1000 < 300000, so the
        // secrets screen opens with no dialog.
        lock("1234").apply { lastAuthed = SystemClock.elapsedRealtime() - 1000 }
        // The buffer is stored as a string preference.
        home.prefs.edit().putString("buffer_time", "300000").commit()
        // launchSecurityScreen is given the target intent and starts it directly here.
        home.launchSecurityScreen(Intent(home, SecretListActivity::class.java))
        assertEquals(SecretListActivity::class.java.name, started().component?.className)
    }

    @Test
    fun searchMenuOpensSearch() {
        // A RoboMenuItem carrying only the id is enough, because the handler is called with the
        // item directly.
        home.onOptionsItemSelected(RoboMenuItem(R.id.action_search))
        assertEquals(SearchActivity::class.java.name, started().component?.className)
    }

    @Test
    fun drawerOpensSettingsAndSupport() {
        // Calls the drawer listener directly, so the drawer never has to be open.
        home.onNavigationItemSelected(home.binding.navView.menu.findItem(R.id.settingMenuId))
        assertEquals(SettingsActivity::class.java.name, started().component?.className)
        home.onNavigationItemSelected(home.binding.navView.menu.findItem(R.id.supportMenuId))
        assertEquals(SupportActivity::class.java.name, started().component?.className)
    }

    @Test
    fun removeAdsWithoutProductShowsNotAvailable() {
        home.binding.premiumButton.performClick()
        idle()
        // With no product loaded, purchases is empty, a tap shows ad_free_not_found, and premium
        // stays false.
        assertTrue(home.purchases.isEmpty())
        assertTrue(shows(home.getString(R.string.ad_free_not_found)))
        assertFalse(home.prefs.getBoolean("premium", false))
    }

    @Test
    fun startAsksForTheNotificationPermissionUntilGranted() {
        // notificationRequest was captured in start() before the queue was drained.
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), notificationRequest!!.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
        answer(notificationRequest!!, granted = true)
        // A second home built after the grant asks for no permission.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(next).lastRequestedPermission)
    }

    @Test
    fun drawerCodeScannerNeedsNewerPlayServices() {
        home.onNavigationItemSelected(home.binding.navView.menu.findItem(R.id.scanCodeGooglePlayMenuId))
        idle()
        // With no Play services package installed, the version check fails with this exact toast
        // and opens nothing.
        assertEquals("Error: Code scanner module is not supported on current Google Play Services version, please upgrade.", ShadowToast.getTextOfLatestToast())
        assertNull(started())
    }

    @Test
    fun signedOutHeaderAndAvatarAskToSignIn() {
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        home.headerBinding.profileContainer.performClick()
        idle()
        // Signed out, the header adds a SignInFragment tagged "AuthFragment"; dismissNow() removes
        // it synchronously, so the next check sees the avatar add a fresh one.
        val sheet = home.supportFragmentManager.findFragmentByTag("AuthFragment") as SignInFragment
        sheet.dismissNow()
        home.profileImage!!.performClick()
        idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("AuthFragment") is SignInFragment)
        assertNull(started())
    }

    @Test
    fun signedInHeaderOpensProfile() {
        // The finally block signs out, so later tests start signed out even when the assert fails.
        signIn("t7-header")
        try {
            home.headerBinding.profileContainer.performClick()
            assertEquals(ProfileActivity::class.java.name, started().component?.className)
        } finally {
            com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        }
    }

    @Test
    fun signedInAvatarPopupOpensProfileAndCloudThenSignsOut() {
        signIn("t7-avatar")
        home.profileImage!!.performClick()
        pickPopupItem(R.string.profile)
        assertEquals(ProfileActivity::class.java.name, started().component?.className)
        home.profileImage!!.performClick()
        pickPopupItem(R.string.cloud_storage)
        assertEquals(ManageCloudActivity::class.java.name, started().component?.className)
        home.profileImage!!.performClick()
        pickPopupItem(R.string.menu_sign_out)
        // Signing out through the popup clears the auth's current user and starts no screen.
        assertNull(home.auth.currentUser)
        assertNull(started())
    }

    @Test
    fun scanAsksForTheCameraThenEditsTheScannersPagesInItsCategory() {
        // Answering the start's request first means the next started() returns the camera request.
        answer(notificationRequest!!, granted = false)
        home.binding.allDocumentsButton.performClick()
        val request = started()
        assertEquals(listOf(android.Manifest.permission.CAMERA), request.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
        answer(request, granted = true)
        val scanner = waitFor { started() }
        assertEquals(ScannerActivity::class.java.name, scanner.component?.className)
        // The scanner's result carries the category, and home passes it on: catId 77 goes in and
        // comes out in the editor's extra.
        shadowOf(home).receiveResult(scanner, android.app.Activity.RESULT_OK, Intent().putExtra("category", AeroCategory(catId = 77, title = "Scans T7")))
        val editing = started()
        assertEquals(EditingActivity::class.java.name, editing.component?.className)
        assertEquals(77, (editing.getSerializableExtra("category") as AeroCategory).catId)
        // Building the editor from that intent checks that it starts with the extra.
        Robolectric.buildActivity(EditingActivity::class.java, editing).setup()
    }

    @Test
    fun aSecondScanWithTheCameraAllowedStartsWithOnlyItsOwnShots() {
        // With the camera already granted, the scan button goes straight to the scanner without a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        category(7733, "Scans T33")
        // Collected so that every editor is destroyed at the end.
        val editors = mutableListOf<org.robolectric.android.controller.ActivityController<EditingActivity>>()
        fun scan(shot: String): EditingActivity {
            home.binding.allDocumentsButton.performClick()
            val scanner = waitFor { started() }
            // The camera stores its shot as a capture
            java.io.File(home.getExternalFilesDir(null), "Captures/$shot").apply { parentFile!!.mkdirs(); writeText("jpeg") }
            // A CapturedImage row pointing at the shot, relative to the external files directory;
            // the editor lists such rows as its pages.
            sql().execSQL("INSERT INTO CapturedImage (pathOriginal, cropped, position) VALUES (?, 0, 0)", arrayOf<Any?>("/Captures/$shot"))
            shadowOf(home).receiveResult(scanner, android.app.Activity.RESULT_OK, Intent().putExtra("category", AeroCategory(catId = 7733, title = "Scans T33")))
            return Robolectric.buildActivity(EditingActivity::class.java, started()).setup().also { editors += it }.get()
        }
        val first = scan("Ixdavan_3301.jpg")
        waitFor { first.adapter.items.size == 1 }
        first.binding.actionButton.performClick()
        nameTheNewDocument("Scanned 33")
        // Waits until the saved document has exactly one page, that is, until the first shot has
        // been filed.
        waitFor { row("SELECT COUNT(*) FROM AeroPage JOIN AeroDocument USING (docId) WHERE title = 'Scanned 33'") { it.getInt(0) }.takeIf { it == 1 } }
        val second = scan("Ixdavan_3302.jpg")
        waitFor { second.adapter.items.isNotEmpty() }
        // The second editor must list only the second shot; a leftover row from the first would
        // lengthen this list.
        val pages = second.adapter.items.map { it.pathOriginal }
        // The editors end with the test, as home does, so no later test lays them out
        editors.forEach { it.pause().stop().destroy() }
        assertEquals(listOf("/Captures/Ixdavan_3302.jpg"), pages)
    }

    @Test
    fun drawerCodeScannerWithNewPlayServicesGoesOnToTheModuleCheck() {
        // An installed package at version 221500000 makes Play services look present and new
        // enough for the version check.
        shadowOf(home.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.google.android.gms"
            @Suppress("DEPRECATION") versionCode = 221500000
            longVersionCode = 221500000
        })
        val app = RuntimeEnvironment.getApplication()
        // The version tag play-services-basement's manifest merges into the app's (library manifests are not merged here).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            android.os.Bundle().apply { putInt("com.google.android.gms.version", app.resources.getInteger(R.integer.google_play_services_version)) }
        // play-services-basement reads the tag once per process: read it again now, and again after this test
        val tagRead = Class.forName("com.google.android.gms.common.internal.zzah").getDeclaredField("zzb").apply { isAccessible = true }
        tagRead.setBoolean(null, false)
        try {
            home.onNavigationItemSelected(home.binding.navView.menu.findItem(R.id.scanCodeGooglePlayMenuId))
            // past the version check, the module check needs genuine Play services, which this machine hasn't
            val toast = waitFor { ShadowToast.getTextOfLatestToast() }
            // The toast is passed as the assertion message, so a failure shows the actual text.
            assertTrue(toast, toast.startsWith("Error: 17: API: ModuleInstall.API is not available"))
            assertNull(started())
        } finally {
            tagRead.setBoolean(null, false)
        }
    }

    @Test
    fun mlKitScannerEndsCancelledWithoutAScreen() {
        // The "mlkit" value selects the other scanner path.
        home.prefs.edit().putString("docscanner", "mlkit").commit()
        home.binding.allDocumentsButton.performClick()
        idle()
        assertNull(started())
        // The only permission asked for is still the start's notification request: no camera
        // request and no screen.
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun userCategoryCardOpensItsFolder() {
        category(71, "Cards T7")
        // rowOf gives null until home's observer has reloaded and bound the row, so waitFor keeps
        // polling.
        val card = waitFor { rowOf(home.binding.userCategoryList, "Cards T7") }
        card.performClick()
        val intent = started()
        assertEquals(FolderActivity::class.java.name, intent.component?.className)
        val extra = intent.getSerializableExtra("category") as AeroCategory
        assertEquals(71, extra.catId)
        // Building the folder from the intent checks that it accepts the extra.
        Robolectric.buildActivity(FolderActivity::class.java, intent).setup()
    }

    @Test
    fun categoryGridCardsShowAndOpenTheirOwnCategory() {
        val titles = mapOf(73 to "Receipts T20", 74 to "Warranty T20", 75 to "Tax 2024 T20")
        titles.forEach { (id, title) -> category(id, title) }
        titles.values.forEach { title -> waitFor<View> { rowOf(home.binding.userCategoryList, title) } }
        // to the list and back: the grid's cards come back from the view pool, bound to other rows
        home.binding.categoryLayoutButton.performClick()
        waitFor { rowOf(home.binding.userCategoryList, "Receipts T20") }
        home.binding.categoryLayoutButton.performClick()
        for ((id, title) in titles) {
            waitFor { rowOf(home.binding.userCategoryList, title) }.performClick()
            // The title is the assertion message, so a failure names the card that opened the
            // wrong category.
            assertEquals(title, id, (started().getSerializableExtra("category") as AeroCategory).catId)
        }
    }

    @Test
    fun builtInCategoryRowOpensItsFolder() {
        category(2080, "Built-in A T20", builtIn = 1)
        category(2081, "Built-in B T20", builtIn = 1)
        try {
            // Picks the second built-in row, so the first one cannot satisfy the check by
            // accident.
            waitFor { rowOf(home.binding.builtInCategoryList, "Built-in B T20") }.performClick()
            val intent = started()
            assertEquals(FolderActivity::class.java.name, intent.component?.className)
            assertEquals(2081, (intent.getSerializableExtra("category") as AeroCategory).catId)
        } finally {
            // the first built-in category is the vault's: the vault test's must stay first
            sql().execSQL("DELETE FROM AeroCategory WHERE catId IN (2080, 2081)")
        }
    }

    @Test
    fun tagRowOpensTheTagsDocuments() {
        // A tag row opens the tag's documents screen with the tag as extra, id 2082.
        written("INSERT OR REPLACE INTO AeroTag (tagId, title, base_color, position) VALUES (?, ?, 0, 0)", arrayOf<Any?>(2082, "tag T20"))
        waitFor { rowOf(home.binding.tagList, "tag T20") }.performClick()
        val intent = started()
        assertEquals(tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity::class.java.name, intent.component?.className)
        assertEquals(2082, (intent.getSerializableExtra("tag") as app.model.AeroTag).tagId)
    }

    /** The popup's item, picked in the shown popup window's list. */
    private fun pickPopupItem(title: Int) {
        // The latest popup window holds exactly one ListView; single() fails otherwise.
        val list = views<ListView>(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView).single()
        // Compares each item's toString with the resource string; first() throws if no item
        // matches.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == home.getString(title) }
        // A null view with a position and id is enough to run the list's item-click listener.
        list.performItemClick(null, position, list.adapter.getItemId(position))
        idle()
    }

    @Test
    fun userCategoryMenuRenamesAndRecoloursThenDeletes() {
        category(72, "Menu T7")
        val card = waitFor { rowOf(home.binding.userCategoryList, "Menu T7") }
        card.performLongClick()
        pickPopupItem(R.string.category_properties)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        views<EditText>(dialog.window!!.decorView).first().setText("Menu T7 renamed")
        val palette = views<RecyclerView>(dialog.window!!.decorView).single()
        // Scrolls to position 2 and lays the palette out 6480 px wide, so item 2 is bound and has
        // a view holder.
        palette.scrollToPosition(2)
        palette.measure(View.MeasureSpec.makeMeasureSpec(6480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        palette.layout(0, 0, 6480, 300)
        // Clicks the first clickable view inside that swatch.
        allViews(palette.findViewHolderForAdapterPosition(2)!!.itemView).first { it.hasOnClickListeners() }.performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Palette position 2 is expected to store md_red_500 as base_color.
        val red = androidx.core.content.ContextCompat.getColor(home, R.color.md_red_500)
        // The query also matches the new title, so it returns only once the rename is stored.
        assertEquals("Menu T7 renamed" to red, waitFor { row("SELECT title, base_color FROM AeroCategory WHERE catId=? AND title=?", 72, "Menu T7 renamed") { it.getString(0) to it.getInt(1) } })
        assertFalse(dialog.isShowing)

        waitFor { rowOf(home.binding.userCategoryList, "Menu T7 renamed") }.performLongClick()
        pickPopupItem(R.string.menu_delete)
        // The Boolean is mapped to null so waitFor keeps polling until the row is gone.
        waitFor { if (row("SELECT catId FROM AeroCategory WHERE catId=?", 72) { it.getInt(0) } == null) true else null }
        // The same mapping waits until the card leaves the list.
        waitFor { if (rowOf(home.binding.userCategoryList, "Menu T7 renamed") == null) true else null }
    }

    @Test
    fun vaultButtonAsksPinThenOpensVaultFolder() {
        // Waits until home has set searchAdapter before the lock is stored.
        waitFor { home.searchAdapter }
        lock("1357")
        home.binding.pdfButton.performClick()
        // The vault button first shows a PIN dialog rather than opening the folder.
        assertNull(started())
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<EditText>(R.id.pin_panel)!!.setText("1357")
        idle()
        val intent = started()
        assertEquals(FolderActivity::class.java.name, intent.component?.className)
        // The vault folder is category 1, the same catId the vault import test queries.
        assertEquals(1, (intent.getSerializableExtra("category") as AeroCategory).catId)
        Robolectric.buildActivity(FolderActivity::class.java, intent).setup()
    }

    @Test
    fun sharedPdfIsFiledInChosenCategoryAndOpened() {
        category(73, "Pdfs T7")
        // The destructuring keeps only the activity.
        val (activity) = fileSharedPdf("t7-shared.pdf", "Pdfs T7", "Shared T7")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FolderActivity::class.java.name, intent.component?.className)
        assertEquals(73, (intent.getSerializableExtra("category") as AeroCategory).catId)
        // contentType and the thumbnail path, which is relative to the external files directory.
        val doc = waitFor { row("SELECT contentType, thumbFile FROM AeroDocument WHERE catId=? AND title=?", 73, "Shared T7") { it.getString(0) to it.getString(1) } }
        assertEquals("pdf", doc.first)
        // The thumbnail is written later, so the test polls until the file is non-empty.
        waitFor { java.io.File(activity.getExternalFilesDir(null), doc.second).takeIf { it.length() > 0 } }
    }

    @Test
    fun sharedImagesBecomeADocumentInChosenCategoryEachPageWithItsOwnImage() {
        category(74, "Photos T7")
        val activity = sharePngs("t7-shared", 3)
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && views<RecyclerView>(it.window!!.decorView).isNotEmpty() } }
        // The toast is a resource string formatted with the image count, 3.
        assertEquals(home.getString(2131886350, 3), ShadowToast.getTextOfLatestToast())
        // The sheet can hold more than one RecyclerView; this takes the one that has the category
        // row.
        val list = views<RecyclerView>(sheet.window!!.decorView).first { rowOf(it, "Photos T7") != null }
        rowOf(list, "Photos T7")!!.performClick()
        frame()
        views<EditText>(sheet.window!!.decorView).first().setText("Photos doc T7")
        frame()
        views<MaterialButton>(sheet.window!!.decorView).first { it.isEnabled }.performClick()
        val intent = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(FolderActivity::class.java.name, intent.component?.className)
        val docId = waitFor { row("SELECT docId FROM AeroDocument WHERE catId=? AND title=? AND contentType='images'", 74, "Photos doc T7") { it.getInt(0) } }
        // takeIf waits until the pages exist, then exactly 3 are expected.
        assertEquals(3, waitFor { row("SELECT COUNT(*) FROM AeroPage WHERE docId=?", docId) { it.getInt(0) }?.takeIf { it > 0 } })
        // Decodes each page file in page_no order. Widths 20, 40, 60 show that each page got its
        // own image, in the order shared.
        val widths = sql().query("SELECT file_path FROM AeroPage WHERE docId=? ORDER BY page_no", arrayOf<Any?>(docId)).use { c ->
            generateSequence { if (c.moveToNext()) android.graphics.BitmapFactory.decodeFile(java.io.File(activity.getExternalFilesDir(null), c.getString(0)).path)?.width else null }.toList()
        }
        assertEquals(listOf(20, 40, 60), widths)
    }

    @Test
    fun sharedImagesFiledInTheVaultOpenAndShareReadablePages() {
        // a page an unfinished earlier session left: the share's start clears it
        sql().execSQL("INSERT INTO CapturedImage (pathOriginal, cropped, position) VALUES (?, 0, 0)", arrayOf<Any?>("/Captures/earlier.jpg"))
        val activity = sharePngs("t7-vault", 2)
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && views<RecyclerView>(it.window!!.decorView).isNotEmpty() } }
        // Finds the vault's row in whichever of the sheet's lists holds it.
        waitFor { views<RecyclerView>(sheet.window!!.decorView).firstNotNullOfOrNull { rowOf(it, "Secure Vault") } }.performClick()
        frame()
        views<EditText>(sheet.window!!.decorView).first().setText("Vault doc T7")
        frame()
        views<MaterialButton>(sheet.window!!.decorView).first { it.isEnabled }.performClick()
        val folder = Robolectric.buildActivity(FolderActivity::class.java, waitFor { shadowOf(activity).nextStartedActivity }).setup().get()
        val docId = waitFor { row("SELECT docId FROM AeroDocument WHERE catId=1 AND title=?", "Vault doc T7") { it.getInt(0) } }
        // Looks up the adapter position of the new document in the paged snapshot, then clicks its
        // laid-out row.
        waitFor { (0 until folder.adapter.itemCount).firstOrNull { (folder.adapter.snapshot()[it] as app.model.DocumentWithPages).document.docId == docId } }
            .let { tech.cybevel.ixdavan.ui.laidOut(folder.binding.list).findViewHolderForAdapterPosition(it)!!.itemView }.performClick()
        tech.cybevel.ixdavan.ui.share.freshFileProvider()
        val document = Robolectric.buildActivity(tech.cybevel.ixdavan.ui.document.DocumentActivity::class.java, shadowOf(folder).nextStartedActivity).setup().get()
        // Two pages, one for each shared image.
        waitFor { document.binding.viewPager.adapter?.itemCount?.takeIf { it == 2 } }
        // The save button opens the share choices; columnOne shares the pages as images.
        document.binding.saveButton.performClick()
        document.shareDocumentBinding.columnOne.performClick()
        // The chooser wraps the send intent in EXTRA_INTENT.
        val send = waitFor { shadowOf(document).nextStartedActivity }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val shared = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Decoding each shared Uri gives widths 20 and 40, so the pages are readable and in order.
        assertEquals(listOf(20, 40), shared.map { uri -> document.contentResolver.openInputStream(uri)!!.use { android.graphics.BitmapFactory.decodeStream(it).width } })
        document.binding.saveButton.performClick()
        // columnTwo writes a PDF under Temp named after the title, and its page widths are checked
        // the same way.
        document.shareDocumentBinding.columnTwo.performClick()
        waitFor { shadowOf(document).nextStartedActivity }
        assertEquals(listOf(20, 40), tech.cybevel.ixdavan.ui.share.pageWidths(java.io.File(document.getExternalFilesDir(null), "Temp/Vault doc T7.pdf")))
        tech.cybevel.ixdavan.ui.share.freshFileProvider() // this test's folders don't outlive it
    }

    /** A link one user makes on the shared-access screen, opened by another: the import gives a new document with its pages in the category picked. */
    @Test
    fun aLinkSharedByAnotherUserImportsTheDocumentIntoThePickedCategory() {
        val manager = workManager()
        signIn("t7-owner")
        // Gives the owner an allowance of 1,000,000 with 0 used before the upload runs.
        FirebaseFirestore.getInstance().collection("users").document("t7-owner").set(mapOf("storageAlloted" to 1_000_000L, "storageUsed" to 0L))
        category(74, "Own T7")
        // Document 57 in category 74 with one page, whose file is written two lines below.
        sql().execSQL("INSERT OR REPLACE INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (57, 'Lease', '/AD74/SCAN57', 1, 74, 0, 0, 0, 0)")
        sql().execSQL("INSERT OR REPLACE INTO AeroPage (pageId, docId, page_no, file_path) VALUES (570, 57, 1, '/AD74/SCAN57/1.jpg')")
        java.io.File(home.getExternalFilesDir(null), "AD74/SCAN57").apply { mkdirs() }.resolve("1.jpg").writeText("page one")
        // runWork runs the upload with docId 57 as input and gives back its final info.
        assertEquals(WorkInfo.State.SUCCEEDED, runWork<UploadWorker>("docId" to 57).state)
        // syncStatus 1 is passed to the sharing screen together with the document.
        val sharing = Intent(home, SharedAccessActivity::class.java).putExtra("document", AeroDocument(docId = 57, title = "Lease", syncStatus = 1))
        val owner = Robolectric.buildActivity(SharedAccessActivity::class.java, sharing).setup().get()
        // filterText holds the link once it is made; ifEmpty maps an empty string to null, so
        // waitFor keeps polling.
        val link = waitFor { owner.filterText.ifEmpty { null } }

        // The link is opened as a second user.
        signIn("t7-reader")
        category(75, "Links T7")
        share(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val list = views<RecyclerView>(dialog.window!!.decorView).first()
        waitFor { rowOf(list, "Links T7") }.performClick()
        frame()
        // The title field is prefilled with the shared document's title.
        assertEquals("Lease", views<EditText>(dialog.window!!.decorView).first().text.toString())
        views<MaterialButton>(dialog.window!!.decorView).first { it.isEnabled }.performClick()
        assertFalse(dialog.isShowing)
        // The import runs as an ImportWorker tagged with its class name; the test waits until it
        // has finished.
        val imported = waitFor { manager.getWorkInfosByTag(ImportWorker::class.java.name).get().firstOrNull()?.takeIf { it.state.isFinished } }
        assertEquals(WorkInfo.State.SUCCEEDED, imported.state)
        // The imported row sits in category 75 with syncStatus 0.
        val docId = row("SELECT docId FROM AeroDocument WHERE catId=? AND title=? AND syncStatus=0", 75, "Lease") { it.getInt(0) }!!
        val page = row("SELECT file_path FROM AeroPage WHERE docId=?", docId) { it.getString(0) }!!
        // The page path swaps /AD74 for /AD75 and keeps SCAN57, and the file holds the owner's
        // bytes.
        assertEquals("/AD75/SCAN57/1.jpg", page)
        assertEquals("page one", java.io.File(home.getExternalFilesDir(null), page).readText())
    }

    @Test
    fun downloadedUpdateOffersRestartOnResume() {
        // Turns in-app updates on through the remote-config default.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("in_app_update" to true))
        val update = FakeAppUpdateManager(home)
        update.setUpdateAvailable(2)
        home.appUpdateManager = update
        // Invoking the callback with the fake's update info starts the update flow.
        MainActivityCallback(home, 3).invoke(update.appUpdateInfo.result)
        assertTrue(update.isConfirmationDialogVisible || update.isImmediateFlowVisible)
        update.userAcceptsUpdate()
        update.downloadStarts()
        update.downloadCompletes()
        // Pausing and resuming runs home's resume handling after the download completed.
        controller.pause().resume()
        idle()
        // The restart offer is found by its "RESTART" text among home's views.
        val restart = views<TextView>(home.window.decorView).firstOrNull { it.text.toString() == "RESTART" }
        checkNotNull(restart) { "no RESTART; status ${update.appUpdateInfo.result.installStatus()}" }.performClick()
        assertTrue(update.isInstallSplashScreenVisible)
    }

    @Test
    fun backWithoutReviewClearsBufferAndCloses() {
        // lastAuthed is set to 5 on the record home holds.
        val state = lock("1234").apply { lastAuthed = 5L }
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        // Going back without a review prompt resets lastAuthed to 0.
        assertEquals(0L, state.lastAuthed)
        // isFinishing is polled, since it may be set by posted work.
        waitFor { if (home.isFinishing) true else null }
    }

    @Test
    fun backAfterEnoughUseAsksForRating() {
        // With review on and review_xp at -1, the first back press already asks for a rating.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("review" to true, "review_xp" to -1))
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(home.isFinishing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Accepting records review_dialog, opens the market page for this package, and finishes
        // home.
        assertTrue(home.prefs.getBoolean("review_dialog", false))
        assertEquals("market://details?id=" + home.packageName, started().dataString)
        assertTrue(home.isFinishing)
    }

    @Test
    fun biometricLockAtLaunchSkipsOnboardingAndShowsPrompt() {
        // Biometric on while boarded is false: home stays open and shows the prompt instead of
        // onboarding.
        home.prefs.edit().putBoolean("app_biometric", true).putBoolean("boarded", false).commit()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(home.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowKeyguardManager>(home.getSystemService(android.app.KeyguardManager::class.java)).setIsDeviceSecure(true)
        val locked = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertFalse(locked.isFinishing)
        // This tag is the androidx.biometric fragment's; its presence means the prompt was shown.
        assertNotNull(locked.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment"))
        assertTrue(locked.prefs.getBoolean("app_biometric", false))
    }

    @Test
    fun biometricLockIsTurnedOffWhenDeviceCannotAuthenticate() {
        home.prefs.edit().putBoolean("app_biometric", true).commit()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(home.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(false)
        val locked = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // A device that cannot authenticate turns the preference off, and no prompt is shown.
        assertFalse(locked.prefs.getBoolean("app_biometric", true))
        assertNull(locked.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment"))
    }

    @Test
    fun taskBannerShowsARunningTaskAndExpiresItAfterAnHour() {
        workManager()
        val uuid = java.util.UUID.randomUUID().toString()
        // Clears earlier type-2 tasks, so the banner can only show this one.
        sql().execSQL("DELETE FROM AeroTask WHERE type=2")
        written("INSERT INTO AeroTask (uuid, statusText, type, status, startTime) VALUES (?, 'Uploading', 2, 1, ?)", arrayOf<Any?>(uuid, System.currentTimeMillis()))
        // filterState holds the task that the banner shows.
        assertEquals(uuid, waitFor { home.binding.filterState?.uuid })
        // Then it is two hours old (earlier tests' home screens, still observing the database, would expire an old task before this one showed it)
        written("UPDATE AeroTask SET startTime = ? WHERE uuid = ?", arrayOf<Any?>(System.currentTimeMillis() - 7200000, uuid))
        // After startTime moves two hours back, home stores status 4 for the task.
        assertEquals(4, waitFor { row("SELECT status FROM AeroTask WHERE uuid=? AND status=4", uuid) { it.getInt(0) } })
    }

    // The rules the jobs above rest on.

    private fun shows(text: String) = views<TextView>(home.window.decorView).any { it.text.toString() == text }

    @Test
    fun patternOfFewerThanFourDotsCountsAsWrongAttempt() {
        lock("0125", type = "pattern")
        home.binding.folderButton.performClick()
        val pattern = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<tech.cybevel.ixdavan.views.PatternView>(R.id.pattern_panel)!!
        // A 300 by 300 layout makes the touch coordinates land on the grid; the drag from (50,50)
        // to (150,50) crosses fewer than four dots.
        pattern.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        pattern.layout(0, 0, 300, 300)
        pattern.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, android.view.MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        pattern.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, android.view.MotionEvent.ACTION_MOVE, 150f, 50f, 0))
        pattern.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, android.view.MotionEvent.ACTION_UP, 150f, 50f, 0))
        waitFor { home.securityState?.takeIf { it.wrongAttemptCount == 1 } }
        assertNull(started())
        // The drawn pattern is cleared after the wrong attempt.
        assertTrue(pattern.pattern.isNullOrEmpty())
    }

    @Test
    fun dynamicLinkWithoutSignInOffersNoImport() {
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        // The metadata is Base64 of a query string naming owner, title and docId; it is nested as
        // the link parameter of the opened URL.
        val metadata = android.util.Base64.encodeToString("uid=owner7&title=Lease&docId=57".toByteArray(), android.util.Base64.DEFAULT)
        val deepLink = "https://ixdavan.page.link/share?metadata=" + Uri.encode(metadata)
        val before = ShadowDialog.getLatestDialog()
        val opened = share(Intent(Intent.ACTION_VIEW, Uri.parse("https://ixdavan.page.link/?link=" + Uri.encode(deepLink))))
        idle()
        // The latest dialog is still the same object, so no import sheet opened.
        assertTrue(ShadowDialog.getLatestDialog() === before)
        waitFor { views<TextView>(opened.window.decorView).firstOrNull { it.text.toString() == home.getString(R.string.aero_not_connected) } }
    }

    @Test
    fun sharedPdfNamedWithoutExtensionIsFiled() {
        category(77, "Plain T7")
        // A file name without .pdf is still filed in category 77.
        val (activity) = fileSharedPdf("t7-plain", "Plain T7", "Plain T7 doc")
        assertEquals(FolderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        waitFor { row("SELECT docId FROM AeroDocument WHERE catId=?", 77) { it.getInt(0) } }
    }

    @Test
    fun sharedPdfTitleLeavingItsFolderIsNotImported() {
        category(76, "Escape T7")
        // A title that climbs out of the category folder closes the sheet, starts nothing and
        // stores no row.
        val (activity, sheet) = fileSharedPdf("t7-escape.pdf", "Escape T7", "../../escaped")
        idle()
        assertFalse(sheet.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(row("SELECT docId FROM AeroDocument WHERE catId=?", 76) { it.getInt(0) })
    }

    @Test
    fun ratePromptIsAskedOnlyOnce() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("review" to true, "review_xp" to -1))
        // Because review_dialog is already stored, back finishes at once with no new dialog.
        home.prefs.edit().putBoolean("review_dialog", true).commit()
        val before = ShadowDialog.getLatestDialog()
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() === before)
        assertTrue(home.isFinishing)
    }
}
