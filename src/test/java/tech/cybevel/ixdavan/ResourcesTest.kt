package tech.cybevel.ixdavan

import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource APK that aapt makes is the one Robolectric loads, with the app's manifest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun manifestAndResourcesLoad() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("tech.cybevel.ixdavan.provider", context.getString(R.string.file_provider))
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
        val found = context.packageManager.queryIntentActivities(launcher, 0)
        assertEquals("tech.cybevel.ixdavan.ui.main.MainActivity", found.single().activityInfo.name)
    }
}
