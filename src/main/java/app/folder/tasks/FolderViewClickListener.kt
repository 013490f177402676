/*
 * Handles three buttons on the folder screen by mode. Mode 0 builds and shows a sheet of add-page
 * options, each wired to a CreateDialogClickListener. Mode 1 creates a SharePdfTask inside
 * runBlocking. Any other mode goes back through the activity's back-press dispatcher, so
 * registered back callbacks still run.
 */
package app.folder.tasks

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.runBlocking
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.folder.FolderActivity

class FolderViewClickListener(private val activity: FolderActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The layout is inflated with no parent, and all four child views are looked up by
                // id before anything is shown.
                val dialogRootLayout = activity.layoutInflater.inflate(R.layout.bottom_sheet_addpage_dialog, null, false)
                val scanFromCameraLayout = androidx.work.z_2.i(dialogRootLayout, R.id.add_page_dialog_camera) as LinearLayout?
                val scanFromGalleryLayout = androidx.work.z_2.i(dialogRootLayout, R.id.add_page_dialog_gallery) as LinearLayout?
                val fromMediaLayout = androidx.work.z_2.i(dialogRootLayout, R.id.add_page_dialog_photos) as LinearLayout?
                val cancelTextView = androidx.work.z_2.i(dialogRootLayout, R.id.textview_cancel) as TextView?

                if (fromMediaLayout == null) {
                    // The required views are checked in a fixed order (photos, gallery, camera,
                    // then cancel), and the first missing one aborts with its resource name, so
                    // the sheet is never shown with a view absent.
                    throw NullPointerException("Missing required view with ID: ${dialogRootLayout.resources.getResourceName(R.id.add_page_dialog_photos)}")
                }
                if (scanFromGalleryLayout == null) {
                    throw NullPointerException("Missing required view with ID: ${dialogRootLayout.resources.getResourceName(R.id.add_page_dialog_gallery)}")
                }
                if (scanFromCameraLayout == null) {
                    throw NullPointerException("Missing required view with ID: ${dialogRootLayout.resources.getResourceName(R.id.add_page_dialog_camera)}")
                }
                if (cancelTextView == null) {
                    throw NullPointerException("Missing required view with ID: ${dialogRootLayout.resources.getResourceName(R.id.textview_cancel)}")
                }

                val fileActionBottomSheetDialog = i3.e_2(activity)
                // The inflated root must be a ConstraintLayout, or this cast throws before the
                // sheet appears.
                fileActionBottomSheetDialog.setContentView(dialogRootLayout as ConstraintLayout)
                fileActionBottomSheetDialog.show()

                // Camera maps to CreateDialogClickListener mode 0 (scan), photos to mode 1 (image
                // picker) and gallery to mode 2 (file picker). All three share this dialog
                // instance so that each one can dismiss it.
                scanFromCameraLayout.setOnClickListener(CreateDialogClickListener(fileActionBottomSheetDialog, activity, 0))
                fromMediaLayout.setOnClickListener(CreateDialogClickListener(fileActionBottomSheetDialog, activity, 1))
                scanFromGalleryLayout.setOnClickListener(CreateDialogClickListener(fileActionBottomSheetDialog, activity, 2))
            }
            1 -> {
                runBlocking {
                    SharePdfTask(activity)
                }
            }
            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
