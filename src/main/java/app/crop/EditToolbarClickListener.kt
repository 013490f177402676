/*
 * Handles clicks for EditingActivity, and the integer action fixed at construction picks the
 * branch. Action 0 goes back and 1 opens the add-page dialog. Actions 2 to 4 close that dialog and
 * add a page by scanner or camera, gallery, or a generated blank image, and any other value saves
 * the document. Each branch works on state the activity holds (prefs, category, launchers,
 * viewModel, isExistingDocument). Permission requests use code 2 for CAMERA and 3 for
 * READ_EXTERNAL_STORAGE.
 */
package app.crop

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import app.adapter.ActionClickListener
import app.shared.RenameDialogBinding
import app.model.CapturedImage
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import tech.cybevel.ixdavan.ui.scanner.ScannerActivity

class EditToolbarClickListener(
    private val activity: EditingActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = activity

        when (action) {
            // Routing through the dispatcher lets registered back callbacks run before the default
            // handling.
            0 -> with(activity) {
                onBackPressedDispatcher.onBackPressed()
                }
            1 ->with(activity) {
                addPageDialog?.show()
            }
            2 -> with(activity) {
                addPageDialog?.dismiss()
                // A missing "docscanner" preference reads as "ixdavan", so only an explicit
                // "mlkit" value takes this branch. Everything else uses the camera path below.
                if (prefs.getString("docscanner", "ixdavan") == "mlkit"
                ) {
                    val builder = I4.a_2()
                    builder.b()
                    builder.a()
                    builder.a = true
                    val options = I4.b_2(builder)
                    J4.b_2(options).a(activity)
                        .also {
                            // On success the returned IntentSender is wrapped in an
                            // IntentSenderRequest and launched through mlscannerLauncher; on
                            // failure the exception message is toasted and nothing is launched.
                            it.addOnSuccessListener { intentSender ->
                                mlscannerLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                            }.addOnFailureListener { e ->
                                Toast.makeText(this@with, e.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                } else if (
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Camera permission is already held, so ScannerActivity starts at once with
                    // the current category as the "category" extra, and its result arrives through
                    // scannerLauncher.
                    val intent = Intent(activity, ScannerActivity::class.java)
                    intent.putExtra("category", category)
                    scannerLauncher.launch(intent)
                } else {
                    // True when the user has denied before without opting out of further prompts;
                    // a dialog is shown first, and only the lambda passed to o requests CAMERA,
                    // while the other button just dismisses.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                        val builder = p3.b_2(activity)
                        val params = builder.b as h.g_2
                        params.d = getString(2131886184)
                        params.f = getString(2131886185)
                        builder.o(2131886136) { _, _ ->
                            ActivityCompat.requestPermissions(
                                this@with,
                                arrayOf(Manifest.permission.CAMERA),
                                2
                            )
                        }
                        builder.m { dialog, _ -> dialog.dismiss() }
                        builder.f().show()
                    } else {
                        // On a first request, or after the user opted out of prompts, the request
                        // goes straight to the system, which may deny it without showing anything.
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.CAMERA),
                            2
                        )
                    }
                }
            }
            3 ->with(activity){
                addPageDialog?.dismiss()
                // From API 30 on, pickImages runs without the READ_EXTERNAL_STORAGE check; below
                // that the flow mirrors the camera branch, using code 3.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    pickImages()
                } else {
                    if (
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        pickImages()
                    } else {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            val builder = p3.b_2(this)
                            val params = builder.b as h.g_2
                            params.d = getString(2131886735)
                            params.f = getString(2131886736)
                            builder.o(2131886136) { _, _ ->
                                ActivityCompat.requestPermissions(
                                    this@with,
                                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                    3
                                )
                            }
                            builder.m { dialog, _ -> dialog.dismiss() }
                            builder.f().show()
                        } else {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                3
                            )
                        }
                    }
                }

            }
            4 ->with(activity){
                addPageDialog?.dismiss()
                // Blank pages go under <external files dir>/Captures; if mkdirs fails, no file is
                // written and no page is added.
                val d = File("${getExternalFilesDir(null)}/Captures")
                var success = true
                if (!d.exists()) {
                    success = d.mkdirs()
                }
                if (success) {
                    val capturedImage = CapturedImage()
                    val imageName = "Ixdavan_" + System.currentTimeMillis() + ".jpg"
                    // The path is kept relative to the external files dir, the form
                    // ExportPagesCoroutine prefixes with getExternalFilesDir(null), and it deletes
                    // originals from Captures after export.
                    val file = "/Captures/$imageName"
                    // Blank white A4 page
                    val imageCaptured = Bitmap.createBitmap(2480, 3508, Bitmap.Config.ARGB_8888)
                    val backgroundColor = Color.WHITE
                    // At 4 bytes per pixel, 2480 × 3508 = 8,699,840 pixels take about 34.8 MB
                    // before JPEG encoding.
                    val canvas = Canvas(imageCaptured)
                    canvas.drawColor(backgroundColor)
                    val outputFile = File("$d/$imageName")
                    val out = FileOutputStream(outputFile)
                    imageCaptured.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                    out.close()

                    // The page reaches the view model only if the file exists, marked uncropped so
                    // export copies the original.
                    if (outputFile.exists()) {
                        capturedImage.pathOriginal = file
                        capturedImage.isCropped = false
                        viewModel.applyPreset(capturedImage)
                    }
                }
            }
            else -> with(activity){
                // A stored document is saved at once in lifecycleScope, which cancels with the
                // activity; a new document first asks for a title.
                if (isExistingDocument){
                    lifecycleScope.launch {
                        SaveDocumentCoroutine(this@with).run()
                    }
                }else {
                    val binding = RenameDialogBinding.inflate(layoutInflater)
                    binding.titleInput.setText(2131886141)
                    val builder = p3.b_2(this)
                    val params = builder.b as h.g_2
                    params.d = getString(2131886680)
                    params.p = binding.root
                    params.k = false
                    // The positive button gets no listener here; after show, ActionClickListener
                    // with action 3 handles it, given the binding and dialog.
                    builder.o(2131886679, null)
                    builder.m { dialog, _ -> dialog.dismiss() }
                    val dialog = builder.f()
                    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                    dialog.show()
                    binding.titleInput.requestFocus()
                    // Positive button of the shown dialog
                    dialog.f.k.setOnClickListener(ActionClickListener(activity,binding,dialog,3))
                }
            }
        }
    }
}
