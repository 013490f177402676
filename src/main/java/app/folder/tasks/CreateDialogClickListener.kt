/*
 * Handles taps on the entries of the sheet that FolderViewClickListener shows, with mode picking
 * the action: 0 starts a document scan, 1 opens ImagePickerActivity, and any other value opens
 * FilePickerActivity. Every branch first dismisses the dialog passed in. The scan branch either
 * asks a task-based scanner client for a result or goes through a camera-permission flow. Results
 * come back to the FolderActivity through FolderObserver or through the activity's registered
 * launchers.
 */
package app.folder.tasks

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.auth.ErrorListener
import app.auth.SuccessListener
import app.cloud.DismissClickListener
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.filepicker.ui.filepicker.FilePickerActivity
import tech.cybevel.imagepicker.ui.imagepicker.ImagePickerActivity

class CreateDialogClickListener(val fileActionDialog: i3.e_2, val activity: FolderActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fileActionDialog.dismiss()
                // The scan engine preference defaults to "ixdavan". Only the exact value "mlkit"
                // takes the first branch, and any other value uses the camera-permission path.
                val scanEngine = activity.prefs.getString("docscanner", "ixdavan")
                if (scanEngine == "mlkit") {
                    val builder = I4.a_2()
                    builder.b()
                    builder.a()
                    builder.a = true
                    val options = I4.b_2(builder)
                    val task = J4.b_2(options)
                        .a(activity)
                    // The scanner call returns a task. Its success is handed to FolderObserver
                    // mode 2 through SuccessListener, and its failure goes to ErrorListener, both
                    // bound to this activity.
                    task.addOnSuccessListener(SuccessListener(FolderObserver(activity, 2), 7))
                        .addOnFailureListener(ErrorListener(activity, 5))
                } else {
                    // With the camera already granted, the document list is reloaded first.
                    // FolderObserver mode 3 runs only when that load job completes, and
                    // invokeOnCompletion fires whether the job finished normally or was cancelled.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == 0) { // PackageManager.PERMISSION_GRANTED
                        activity.viewModel.loadDocuments().invokeOnCompletion(
                            FolderObserver(activity, 3)
                        )
                    } else {
                        // permission not granted yet, explain why it is needed before asking again
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                            // The rationale dialog's positive button requests CAMERA directly with
                            // request code 2, so that answer arrives through the activity's
                            // permission-result callback rather than through documentLauncher. The
                            // negative button only dismisses the dialog.
                            val dialogBuilder = p3.b_2(activity)
                            dialogBuilder.r(2131886184)
                            dialogBuilder.l(2131886185)
                            dialogBuilder.o(2131886136, PermissionDialogListener(activity, 0))
                            dialogBuilder.m(DismissClickListener(11))
                            dialogBuilder.f().show()
                        } else {
                            // When no rationale is due, the permission is requested through the
                            // registered launcher, so its own callback receives the grant or
                            // refusal.
                            activity.documentLauncher.launch(Manifest.permission.CAMERA)
                        }
                    }
                }
            }
            1 -> {
                fileActionDialog.dismiss()
                // Mode 1 and the fallback build the same kind of intent and differ only in
                // launcher, config, target activity and extra key. Any mode other than 0 or 1
                // therefore opens the file picker.
                val launcher = activity.imagePickerLauncher
                val config = activity.imagePickerConfig
                val context = launcher.contextProvider()
                val intent = Intent(context, ImagePickerActivity::class.java)
                intent.putExtra("ImagePickerConfig", config)
                launcher.resultLauncher.launch(intent)
            }
            else -> {
                fileActionDialog.dismiss()
                val launcher = activity.folderPickerLauncher
                val config = activity.imagePickerSettings
                val context = launcher.contextProvider()
                val intent = Intent(context, FilePickerActivity::class.java)
                intent.putExtra("FilePickerConfig", config)
                launcher.resultLauncher.launch(intent)
            }


        }
    }


}
