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
import tech.cybevel.filepicker.ui.filepicker.FilePickerActivity

@RunWith(RobolectricTestRunner::class)
class FilePickerTest {
    @Test
    fun pickerOpensOnTheFolderList() {
        val activity = Robolectric.buildActivity(FilePickerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FilePickerActivity::class.java).putExtra("FilePickerConfig", PickerConfig(allowFolderNavigation = true)))
            // Not resumed: onResume asks Environment.isExternalStorageManager, which Robolectric's storage can't answer
            .create().start().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) is FolderListFragment)
    }
}
