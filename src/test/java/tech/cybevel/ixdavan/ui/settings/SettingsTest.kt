/*
 * Opens the settings screen under Robolectric and checks its preferences, then the change-lock
 * path. The second test seeds a PIN row in the AeroSecure table before the activity starts. It
 * then waits for the activity to load that row, because the stored hash must be in place before
 * the change-lock preference asks for it. Typing that PIN into the dialog is then expected to
 * start SecurityActivity.
 */
package tech.cybevel.ixdavan.ui.settings

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.setup.SecurityActivity
import utils.AeroUtils
import androidx.preference.ListPreference
import androidx.preference.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen as the drawer opens it: the app's preferences, with lock time, scanner and version. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun settingsShowLockTimeScannerAndVersion() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Runs queued main-looper work so the preference fragment is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if there is no SettingsFragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SettingsActivity.SettingsFragment>().single()
        assertNotNull(fragment.findPreference<ListPreference>("buffer_time")!!.summary)
        assertEquals("ixdavan", fragment.findPreference<ListPreference>("docscanner")!!.value)
        assertNotNull(fragment.findPreference<Preference>("version")!!.summary)
    }

    @Test
    fun changeLockAsksStoredPinThenOpensLockSetup() {
        val db = (RuntimeEnvironment.getApplication() as IxdavanApp).database.openHelper.writableDatabase
        // INSERT OR REPLACE writes lock key 0 whatever an earlier test left there, so the stored
        // hash is always that of 8642.
        db.execSQL("INSERT OR REPLACE INTO AeroSecure (`key`, hash, lastChanged, lastAuthed, type, wrongAttemptCount, wrongAttemptTime) VALUES (0, ?, 0, 0, 'pin', 0, 0)", arrayOf<Any?>(AeroUtils.sha256Base64("8642")))
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10000
        // The lock settings arrive off the main thread, so this polls for up to 10 seconds, idling
        // the looper every 50 ms, until the activity holds the seeded hash.
        while (activity.lockSettings?.hash != AeroUtils.sha256Base64("8642") && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SettingsActivity.SettingsFragment>().single()
        fragment.findPreference<Preference>("change_lock")!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // No button is pressed: entering the four digits and idling the looper is what the
        // assertion below expects to open the lock setup.
        dialog.findViewById<EditText>(R.id.pin_panel)!!.setText("8642")
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity returns the earliest activity started and not yet read, and removes
        // it from Robolectric's queue.
        assertEquals(SecurityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
