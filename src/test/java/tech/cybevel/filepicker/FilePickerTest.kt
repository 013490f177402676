package tech.cybevel.filepicker

import android.content.Intent
import android.os.Looper
import app.filepicker.model.PickerConfig
import app.callbacks2.FolderListFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import tech.cybevel.ixdavan.R
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import tech.cybevel.filepicker.ui.filepicker.FilePickerActivity

@RunWith(RobolectricTestRunner::class)
class FilePickerTest {
    @Test
    fun pickerOpensOnTheFolderList() {
        // Robolectric has no primary external volume until one is given
        ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Files.createTempDirectory("sdcard"))
        val activity = Robolectric.buildActivity(FilePickerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FilePickerActivity::class.java).putExtra("FilePickerConfig", PickerConfig(allowFolderNavigation = true))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) is FolderListFragment)
    }
}
