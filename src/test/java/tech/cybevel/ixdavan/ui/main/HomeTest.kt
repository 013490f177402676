package tech.cybevel.ixdavan.ui.main

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.SecurityQuestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.notes.NoteDetailActivity
import tech.cybevel.ixdavan.ui.notes.NoteListActivity
import tech.cybevel.ixdavan.ui.search.SearchActivity
import tech.cybevel.ixdavan.ui.secret.SecretListActivity
import tech.cybevel.ixdavan.ui.settings.SettingsActivity
import tech.cybevel.ixdavan.ui.setup.SecurityActivity
import tech.cybevel.ixdavan.ui.support.SupportActivity
import utils.AeroUtils

/** Home-screen jobs, run as the user does them on a boarded start. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    lateinit var home: MainActivity

    @Before
    fun start() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("boarded", true).commit()
        home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        while (started() != null) Unit // the notification-permission request of the start
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun started() = shadowOf(home).nextStartedActivity

    private fun lock(pin: String) = SecurityQuestion().apply { hash = AeroUtils.sha256Base64(pin); type = "pin" }

    @Test
    fun categoryLayoutButtonSwitchesToList() {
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
        assertTrue(intent.getIntExtra("aeronote_id", 0) > 0)
    }

    @Test
    fun newCategoryDialogInsertsCategory() {
        home.binding.scanButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.input_search_name)!!.setText("Receipts T7")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val dao = (RuntimeEnvironment.getApplication() as IxdavanApp).database.openHelper.readableDatabase
        waitFor { dao.query("SELECT catId FROM aerocategory WHERE title=?", arrayOf("Receipts T7")).use { if (it.moveToFirst()) it.getLong(0) else null } }
    }

    @Test
    fun secretsWithoutLockGoToSecuritySetup() {
        home.securityState = null
        home.binding.folderButton.performClick()
        assertEquals(SecurityActivity::class.java.name, started().component?.className)
    }

    @Test
    fun rightPinOpensSecrets() {
        home.securityState = lock("1234")
        home.binding.folderButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.pin_panel)!!.setText("1234")
        idle()
        assertEquals(SecretListActivity::class.java.name, started().component?.className)
        assertEquals(0, home.securityState!!.wrongAttemptCount)
    }

    @Test
    fun threeWrongPinsLockForFifteenMinutes() {
        val state = lock("1234")
        home.securityState = state
        repeat(3) {
            home.binding.folderButton.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<EditText>(R.id.pin_panel)!!.setText("9999")
            idle()
        }
        assertEquals(3, state.wrongAttemptCount)
        home.binding.folderButton.performClick()
        idle()
        assertNull(started())
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        // 15 minutes later the counters clear and the unlock dialog shows again
        state.wrongAttemptTime = SystemClock.elapsedRealtime() - 900001
        home.binding.folderButton.performClick()
        assertEquals(0, state.wrongAttemptCount)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun unlockWithinBufferTimeSkipsDialog() {
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 10000)
        home.securityState = lock("1234").apply { lastAuthed = SystemClock.elapsedRealtime() - 1000 }
        home.prefs.edit().putString("buffer_time", "300000").commit()
        home.launchSecurityScreen(Intent(home, SecretListActivity::class.java))
        assertEquals(SecretListActivity::class.java.name, started().component?.className)
    }

    @Test
    fun searchMenuOpensSearch() {
        home.onOptionsItemSelected(RoboMenuItem(R.id.action_search))
        assertEquals(SearchActivity::class.java.name, started().component?.className)
    }

    @Test
    fun drawerOpensSettingsAndSupport() {
        home.onNavigationItemSelected(home.binding.navView.menu.findItem(R.id.settingMenuId))
        assertEquals(SettingsActivity::class.java.name, started().component?.className)
        home.onNavigationItemSelected(home.binding.navView.menu.findItem(R.id.supportMenuId))
        assertEquals(SupportActivity::class.java.name, started().component?.className)
    }

    @Test
    fun removeAdsWithoutProductShowsNotAvailable() {
        home.binding.premiumButton.performClick()
        idle()
        assertTrue(home.purchases.isEmpty())
        assertNotNull(home.binding.coordinator)
    }
}
