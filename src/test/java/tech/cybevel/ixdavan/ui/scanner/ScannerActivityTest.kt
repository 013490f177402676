package tech.cybevel.ixdavan.ui.scanner

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.model.AeroCategory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.R

/** The in-app camera scanner, started as the home screen starts it (extra `category`). */
@RunWith(RobolectricTestRunner::class)
class ScannerActivityTest {
    private fun start(): ScannerActivity {
        val app = RuntimeEnvironment.getApplication()
        // The home screen sets the Remote Config defaults before it starts the scanner
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        val activity = Robolectric.buildActivity(ScannerActivity::class.java,
            Intent(app, ScannerActivity::class.java).putExtra("category", AeroCategory(catId = 1))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun flashButtonTogglesTheFlash() {
        val activity = start()
        val before = activity.binding.flashOn
        activity.binding.galleryButton.performClick()
        assertEquals(!before, activity.binding.flashOn)
    }

    @Test
    fun backCancelsTheScan() {
        val activity = start()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
