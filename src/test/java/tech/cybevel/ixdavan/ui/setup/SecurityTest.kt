package tech.cybevel.ixdavan.ui.setup

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.IxdavanApp
import utils.AeroUtils

/** Setting the app lock: a four-digit PIN typed, then confirmed, is stored hashed as lock key 0. */
@RunWith(RobolectricTestRunner::class)
class SecurityTest {
    @Test
    fun pinAndConfirmSaveHashedPin() {
        val activity = Robolectric.buildActivity(SecurityActivity::class.java).setup().get()
        activity.securityHelper!!.pinView.setText("2468")
        activity.securityHelper!!.submitButton.performClick()
        activity.settingsHelper!!.pinView.setText("2468")
        activity.settingsHelper!!.submitButton.performClick()
        val db = (RuntimeEnvironment.getApplication() as IxdavanApp).database.openHelper.readableDatabase
        val end = System.currentTimeMillis() + 10000
        var row: Pair<String, String>? = null
        while (row == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            row = db.query("SELECT hash, type FROM AeroSecure WHERE `key`=0").use { if (it.moveToFirst()) it.getString(0) to it.getString(1) else null }
            Thread.sleep(50)
        }
        assertEquals(AeroUtils.sha256Base64("2468") to "pin", row)
    }
}
