/*
 * Drives the image picker under Robolectric against FakeMediaStore, a content provider registered
 * under the MediaStore authority that answers every query with the rows in its shared list. The
 * tests check that folder mode opens on the folder list and that a pick survives recreation. They
 * also check that a photo picked from the editor's picker returns in the result and is added as a
 * page.
 */
package tech.cybevel.imagepicker

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.model.AeroCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import picker.FolderListFragment
import picker.ImageListFragment
import tech.cybevel.ixdavan.R
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.imagepicker.model.Image
import tech.cybevel.imagepicker.model.ImagePickerConfig
import tech.cybevel.imagepicker.ui.imagepicker.ImagePickerActivity
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import java.time.Duration

/** The gallery (MediaStore) as a test stand-in: it answers each query with [rows], in the columns asked. */
class FakeMediaStore : ContentProvider() {
    /**
     * rows is shared by every instance and every test, so each test clears it before seeding.
     */
    companion object {
        val rows = mutableListOf<Map<String, Any?>>()
    }
    override fun onCreate() = true
    /**
     * Each row is laid out in projection order, with null for any column it lacks, and a null
     * projection fails at the !!. Selection, args and sort are ignored, so every query returns all
     * rows.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(projection!!).apply { rows.forEach { row -> addRow(projection.map { row[it] }.toTypedArray()) } }
    /**
     * Writes and type lookups do nothing: insert gives no URI, and delete and update report zero
     * rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {
    /**
     * Same wait wrapper as in the file picker tests: a 30_000 limit with the clock advancing.
     */
    private fun waitFor(check: () -> Boolean) = tech.cybevel.ixdavan.ui.waitFor(30_000, advanceClock = true, check = check)

    /**
     * The row view at a position, or null while that position is not yet bound.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)?.itemView

    @Test
    fun folderModeOpensOnTheFolderList() {
        // Folder mode with multiple selection and maxSize 10; the first fragment should be the
        // folder list.
        val config = ImagePickerConfig().apply { folderMode = true; multipleMode = true; maxSize = 10 }
        val activity = Robolectric.buildActivity(ImagePickerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity::class.java).putExtra("ImagePickerConfig", config)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is FolderListFragment)
    }

    @Test
    fun turningTheScreenKeepsThePickedPhotos() {
        val app = RuntimeEnvironment.getApplication() as IxdavanApp
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        FakeMediaStore.rows.clear()
        // One photo in one Camera bucket gives exactly one folder row and one image row.
        FakeMediaStore.rows += mapOf(MediaStore.Images.Media._ID to 21L, MediaStore.Images.Media.DISPLAY_NAME to "c.jpg",
            MediaStore.Images.Media.BUCKET_ID to 7L, MediaStore.Images.Media.BUCKET_DISPLAY_NAME to "Camera")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val config = ImagePickerConfig().apply { folderMode = true; multipleMode = true; maxSize = 10 }
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java,
            Intent(app, ImagePickerActivity::class.java).putExtra("ImagePickerConfig", config)).setup()
        // The lambdas find the fragment again on each call, because the image list replaces the
        // folder list and recreate brings a new activity.
        val folders = { (picker.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as FolderListFragment).binding.recyclerView }
        waitFor { folders().row(0) != null }
        folders().row(0)!!.performClick()
        val images = { (picker.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as? ImageListFragment)?.binding?.recyclerView }
        waitFor { images()?.row(0) != null }
        images()!!.row(0)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Recreating after the pick makes the new activity rebuild its state. The done button then
        // returns the selection, so c.jpg in the result shows it survived.
        picker.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        picker.get().binding.appSelectDoneFAB.let { (it as android.view.View).performClick() }
        val picked = shadowOf(picker.get()).resultIntent.getParcelableArrayListExtra<Image>(ImagePickerActivity.INTENT_KEY_PICKER_ITEMS)!!
        assertEquals(listOf("c.jpg"), picked.map { it.name })
    }

    @Test
    fun pickAPhotoFromAFolderAndTheEditorAddsItAsAPage() {
        val app = RuntimeEnvironment.getApplication() as IxdavanApp
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        FakeMediaStore.rows.clear()
        // Two photos in the same bucket; row 1 of the image list should then be b.jpg, the one
        // that gets picked.
        FakeMediaStore.rows += listOf(11L to "a.jpg", 12L to "b.jpg").map { (id, name) ->
            mapOf(MediaStore.Images.Media._ID to id, MediaStore.Images.Media.DISPLAY_NAME to name,
                MediaStore.Images.Media.BUCKET_ID to 7L, MediaStore.Images.Media.BUCKET_DISPLAY_NAME to "Camera")
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Emptying the table keeps captures left by other tests out of the single-item count
        // checked at the end.
        app.database.openHelper.writableDatabase.execSQL("DELETE FROM CapturedImage")
        // The editor of a new document opens the picker from its add-page sheet
        val editor = Robolectric.buildActivity(EditingActivity::class.java,
            Intent(app, EditingActivity::class.java).putExtra("category", AeroCategory(catId = 2))).setup().get()
        // pickImages starts the picker. Its started intent is used both to build the picker and
        // later to deliver the result back to the editor.
        editor.pickImages()
        val pickerIntent = shadowOf(editor).nextStartedActivity
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerIntent).setup().get()
        val folders = { (picker.supportFragmentManager.findFragmentById(R.id.fragment_container) as FolderListFragment).binding.recyclerView }
        waitFor { folders().row(0) != null }
        folders().row(0)!!.performClick()
        val images = { (picker.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ImageListFragment)?.binding?.recyclerView }
        waitFor { images()?.row(1) != null }
        images()!!.row(1)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        picker.binding.appSelectDoneFAB.let { (it as android.view.View).performClick() }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val result = shadowOf(picker).resultIntent
        val picked = result.getParcelableArrayListExtra<Image>(ImagePickerActivity.INTENT_KEY_PICKER_ITEMS)!!
        assertEquals(listOf("b.jpg"), picked.map { it.name })
        // The editor reads the result as its launcher does and adds the photo as a page
        shadowOf(app.contentResolver).registerInputStream(picked[0].uri!!, "jpeg".byteInputStream())
        shadowOf(editor).receiveResult(pickerIntent, Activity.RESULT_OK, result)
        // Reaching one adapter item shows the editor read the result and turned the photo into a
        // page.
        waitFor { editor.adapter.items.size == 1 }
    }
}
