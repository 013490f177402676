/*
 * Serves as one of three ActivityResult callbacks, chosen by callbackType, and as the click
 * handler for the page menu. Scanner pages first go through a view-model coroutine and are then
 * passed to ResultHandler. A successful draw result refreshes the document by its id. Picked
 * images are imported in the activity's lifecycle scope. Each menu item acts on
 * editingActivity.currentPage: it deletes files, launches a page or repository task, or opens an
 * editor with the same three extras.
 */
package app.crop

import android.content.Intent
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.document.actions.ResultHandler
import app.scanner.ParcelableGroup
import app.parcel.FileUtils
import tech.cybevel.imagepicker.model.Image
import java.io.File
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.ui.edit.CropAndRotateActivity
import tech.cybevel.ixdavan.ui.edit.DrawActivity
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import tech.cybevel.ixdavan.ui.edit.FilterActivity

/**
 * Activity result callbacks and page menu listener for [EditingActivity].
 *
 * callbackType values:
 *   0 = scanner result
 *   1 = DrawActivity result
 *   else = image picker result
 */
class EditingActivityCallbacks(
    val activity: EditingActivity,
    val callbackType: Int
) : ActivityResultCallback<ActivityResult>, o.q1_2 {

    override fun onActivityResult(result: ActivityResult) {
        val editingActivity = activity
        val activityResult = result

        // callbackType is fixed at construction, so each instance only ever handles one kind of
        // result.
        when (callbackType) {
            0 -> {
                // Scanner result: run the view model task, then hand the scanned pages on
                val intent = activityResult.data
                val scanningResult = intent?.getParcelableExtra<ParcelableGroup>("extra_scanning_result")
                // Only result code -1 (Activity.RESULT_OK) with the scanning extra present
                // continues. A cancelled result or a missing extra does nothing.
                if (activityResult.resultCode == -1 && scanningResult != null) {
                    val resultParcel = scanningResult.pages
                    // An empty page list also skips the task, so ResultHandler never receives an
                    // empty list.
                    if (resultParcel != null && !resultParcel.isEmpty()) {
                        val repository = editingActivity.repository()
                        val scope = repository.viewModelScope
                        val job = scope.launch(block = ScanResultTask(repository, null))
                        // invokeOnCompletion runs the handler once the job ends, whether it
                        // finished normally, failed or was cancelled. The handler gets the pages
                        // captured here.
                        job.invokeOnCompletion(ResultHandler(3, resultParcel, editingActivity)::invoke)
                    }
                }
            }
            1 -> {
                // DrawActivity result
                if (activityResult.resultCode == -1) {
                    val repository = editingActivity.repository()
                    val queryId = editingActivity.documentId
                    // Only a successful draw triggers the refresh. No page data is read from the
                    // result intent; the document is looked up again by documentId.
                    repository.documentRefresh.update(queryId)
                }
            }
            else -> {
                // Image picker result: import the picked images
                if (activityResult.resultCode == -1) {
                    val intent = activityResult.data
                    // A null intent or a missing extra yields an empty list. The import coroutine
                    // still launches and receives an empty iterator.
                    val images = intent?.getParcelableArrayListExtra<Parcelable>("ImagePickerImages") ?: arrayListOf()
                    val iterator = images.iterator()
                    val scope = editingActivity.lifecycleScope
                    // lifecycleScope is cancelled when the activity is destroyed, so an import
                    // still running at that point stops.
                    scope.launch { ImportImagesCoroutine(editingActivity, iterator as Iterator<Image>).run() }
                }
            }
        }
    }

    /**
     * Page menu listener: each menu item id runs an operation on the current page
     * or opens the matching editing activity.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val editingActivity = activity
        val itemId = item.itemId

        // The raw menu ids are compared directly. Each handled id returns true whether or not a
        // page exists, and unknown ids fall through to false.
        when (itemId) {
            2131296470 -> {
                // Remove crop
                val capturedImage = editingActivity.currentPage
                // Only a cropped page has a cropped file to remove. A null page or an uncropped
                // page is a no-op.
                if (capturedImage != null && capturedImage.isCropped) {
                    val croppedFile = File(FileUtils.buildPath(editingActivity.getExternalFilesDir(null), capturedImage.pathCropped))
                    // The page is marked uncropped only if the file was actually deleted. If
                    // delete returns false, for example because the file is already gone, the page
                    // keeps its cropped state.
                    if (croppedFile.delete()) {
                        capturedImage.isCropped = false
                        capturedImage.pathCropped = null
                        editingActivity.repository().updatePage(capturedImage)
                    }
                }
                return true
            }
            2131296466 -> {
                // Run the page task in the activity's scope
                val capturedImage = editingActivity.currentPage
                if (capturedImage != null) {
                    val scope = editingActivity.lifecycleScope
                    scope.launch(block = PageMenuTask(editingActivity, capturedImage, null))
                }
                return true
            }
            2131296465 -> {
                // Delete the page's captured original and cropped files, then hand the page to the view model
                val capturedImage = editingActivity.currentPage
                if (capturedImage != null) {
                    val originalPath = capturedImage.pathOriginal
                    // The original is deleted only when it lives under Captures, given either as
                    // an absolute path inside the app's files directory or as a relative path. For
                    // example, "/Captures/a.jpg" becomes "Captures/a.jpg" and matches, while
                    // "/Pictures/a.jpg" does not, so that file is kept.
                    if (originalPath != null && (originalPath.contains("/tech.cybevel.ixdavan/files/Captures/") || originalPath.removePrefix("/").startsWith("Captures/"))) {
                        val currentOriginalPath = capturedImage.pathOriginal
                        if (currentOriginalPath != null) {
                            val originalFile = File(FileUtils.buildPath(editingActivity.getExternalFilesDir(null), currentOriginalPath))
                            originalFile.delete()
                        }
                    }
                    // If cropped, also delete cropped file
                    if (capturedImage.isCropped) {
                        // The result of this delete is ignored, and the page is removed from the
                        // repository either way.
                        File(FileUtils.buildPath(editingActivity.getExternalFilesDir(null), capturedImage.pathCropped)).delete()
                    }
                    val repository = editingActivity.repository()
                    val scope = repository.viewModelScope
                    // The files are deleted synchronously before the repository task starts. The
                    // task runs in viewModelScope, so it is not tied to the activity's lifecycle.
                    scope.launch(block = RemovePageTask(repository, capturedImage, null))
                }
                return true
            }
            2131296480 -> {
                // Crop: open CropAndRotateActivity
                val intent = Intent(editingActivity, CropAndRotateActivity::class.java)
                // Crop and filter use startActivity, so no result comes back here. Crop also
                // passes currentPage without a null check.
                intent.putExtra("captureimage", editingActivity.currentPage)
                intent.putExtra("mutltipath", editingActivity.multiPath)
                intent.putExtra("category", editingActivity.category)
                editingActivity.startActivity(intent)
                return true
            }
            2131296593 -> {
                // Filter: open FilterActivity
                val intent = Intent(editingActivity, FilterActivity::class.java)
                intent.putExtra("captureimage", editingActivity.currentPage)
                intent.putExtra("mutltipath", editingActivity.multiPath)
                intent.putExtra("category", editingActivity.category)
                editingActivity.startActivity(intent)
                return true
            }
            2131296547 -> {
                // Markup: open DrawActivity
                val capturedImage = editingActivity.currentPage
                if (capturedImage != null) {
                    val intent = Intent(editingActivity, DrawActivity::class.java)
                    intent.putExtra("captureimage", capturedImage)
                    intent.putExtra("mutltipath", editingActivity.multiPath)
                    intent.putExtra("category", editingActivity.category)
                    // Unlike crop and filter, markup goes through drawLauncher, so DrawActivity's
                    // result is delivered back. The callbackType 1 branch handles that result by
                    // refreshing the document.
                    editingActivity.drawLauncher.launch(intent)
                }
                return true
            }
        }
        return false
    }
}
