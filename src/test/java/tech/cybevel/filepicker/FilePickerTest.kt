/*
 * Drives the file picker under Robolectric. One test checks only its first screen. The other seeds
 * the media provider with one PDF and opens the picker with the folder screen's config. It then
 * taps the folder and the file, presses the action button, and reads the picked items from the
 * result intent.
 */
package tech.cybevel.filepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.filepicker.model.FileItem
import app.filepicker.model.PickerConfig
import app.callbacks2.FolderListFragment
import app.callbacks2.FileListFragment
import app.model.AeroCategory
import org.junit.Assert.assertEquals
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
import tech.cybevel.imagepicker.FakeMediaStore
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FilePickerTest {
    /**
     * Wraps the shared waitFor with a 30_000 limit and clock advancing turned on, so each test
     * passes only its condition.
     */
    private fun waitFor(check: () -> Boolean) = tech.cybevel.ixdavan.ui.waitFor(30_000, advanceClock = true, check = check)

    @Test
    fun pickerOpensOnTheFolderList() {
        val activity = Robolectric.buildActivity(FilePickerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FilePickerActivity::class.java).putExtra("FilePickerConfig", PickerConfig(allowFolderNavigation = true)))
            // Not resumed: onResume asks Environment.isExternalStorageManager, which needs an external dir (next test)
            .create().start().get()
        // Idling the main looper runs the posted fragment work, so the container holds its first
        // fragment before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) is FolderListFragment)
    }

    @Test
    fun pickAPdfFromAFolderAndReturnIt() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // The rows live in a list shared across tests, so it is cleared before the one PDF row is
        // added. The provider answers only with the projected columns, so the row carries each
        // column a query may ask for.
        FakeMediaStore.rows.clear()
        FakeMediaStore.rows += mapOf(MediaStore.Files.FileColumns._ID to 31L, MediaStore.Files.FileColumns.DISPLAY_NAME to "lease.pdf",
            MediaStore.Files.FileColumns.BUCKET_ID to 9L, MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME to "Download",
            MediaStore.Files.FileColumns.MIME_TYPE to "application/pdf")
        // All-files access granted, on a device with its shared storage
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // This external dir is what lets setup() resume the picker here, unlike in the first test.
        ShadowEnvironment.addExternalDir("sdcard")
        // The folder screen's add sheet opens the picker with its PDF config
        val folder = Robolectric.buildActivity(FolderActivity::class.java,
            Intent(app, FolderActivity::class.java).putExtra("category", AeroCategory(catId = 2, title = "Personal"))).setup().get()
        // The config comes from the folder screen's imagePickerSettings, so the test follows that
        // screen's own PDF setup.
        val picker = Robolectric.buildActivity(FilePickerActivity::class.java,
            Intent(app, FilePickerActivity::class.java).putExtra("FilePickerConfig", folder.imagePickerSettings)).setup().get()
        val list = { (picker.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as? FolderListFragment)?.binding?.recyclerView }
        // Only one bucket was seeded, so row 0 is the single Download folder, and tapping it
        // brings up the file list.
        waitFor { list()?.findViewHolderForAdapterPosition(0) != null }
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val files = { (picker.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as? FileListFragment)?.binding?.recyclerView }
        waitFor { files()?.findViewHolderForAdapterPosition(0) != null }
        // Row 0 of the file list is lease.pdf, the only row. Idling after the tap lets the
        // selection settle before the action button is pressed.
        files()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (picker.binding.actionButton as android.view.View).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // As the folder screen's result callback reads it
        val picked = shadowOf(picker).resultIntent.getParcelableArrayListExtra<FileItem>("FilePickerImages")!!
        assertEquals(listOf("lease.pdf"), picked.map { it.name })
    }
}
