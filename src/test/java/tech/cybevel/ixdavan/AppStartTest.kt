/*
 * Checks what IxdavanApp sets up on creation under Robolectric: exactly the three notification
 * channels, the buffer_time preference default, and a Room database at schema version 6 that holds
 * the AeroDocument table.
 */
package tech.cybevel.ixdavan

import android.app.NotificationManager
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Application the manifest names starts: channels, preference defaults and the database. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startsWithChannelsDefaultsAndDatabase() {
        val app = RuntimeEnvironment.getApplication() as IxdavanApp
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels
        assertEquals(listOf("IXDAVAN_DEFAULT", "IXDAVAN_HIGH", "IXDAVAN_LOW"), channels.map { it.id }.sorted())
        assertEquals("300000", PreferenceManager.getDefaultSharedPreferences(app).getString("buffer_time", null))
        // Asking for writableDatabase makes Room open the file and run its create or migration
        // steps, so the version read next is the schema the database ended at.
        val db = app.database.openHelper.writableDatabase
        assertEquals(6, db.version)
        db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = 'AeroDocument'").use {
            assertTrue(it.moveToFirst())
        }
    }
}
