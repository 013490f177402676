package tech.cybevel.ixdavan.ui.settings

import android.os.Looper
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
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SettingsActivity.SettingsFragment>().single()
        assertNotNull(fragment.findPreference<ListPreference>("buffer_time")!!.summary)
        assertEquals("ixdavan", fragment.findPreference<ListPreference>("docscanner")!!.value)
        assertNotNull(fragment.findPreference<Preference>("version")!!.summary)
    }
}
