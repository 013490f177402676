package tech.cybevel.imagepicker

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import picker.FolderListFragment
import tech.cybevel.ixdavan.R
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.imagepicker.model.ImagePickerConfig
import tech.cybevel.imagepicker.ui.imagepicker.ImagePickerActivity

@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {
    @Test
    fun folderModeOpensOnTheFolderList() {
        val config = ImagePickerConfig().apply { folderMode = true; multipleMode = true; maxSize = 10 }
        val activity = Robolectric.buildActivity(ImagePickerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity::class.java).putExtra("ImagePickerConfig", config)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is FolderListFragment)
    }
}
