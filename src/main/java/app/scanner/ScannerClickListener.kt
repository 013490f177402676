/*
 * Handles clicks on the scanner screen, and the constructor's mode picks the action. Mode 0 goes
 * back, 1 returns the chosen category or opens a category picker, 2 toggles flash and 3 toggles
 * the preview flag. Any other value runs the shutter path: it makes the Captures folder, applies
 * the selected crop ratio and brings the capture's rotation in line with the preview display. It
 * then hands imageCapture.E the output file, a main-thread executor and a callback given the
 * stored path. All branches read and write the activity's shared fields, such as binding,
 * imageCapture, cropRatios and category.
 */
package app.scanner

import app.adapter.CategoryListAdapter
import app.ui.binding.ActionListBinding
import app.ui.click.ClickDispatcher
import app.util.UndoRedoStacks
import C.F_2
import E.K_2
import Q5.l_2
import R1.b_2
import R1.q_2
import f0.h_2
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Rational
import android.util.Size
import android.view.HapticFeedbackConstants
import android.view.View
import java.io.File
import kotlin.math.abs
import tech.cybevel.ixdavan.ui.scanner.ScannerActivity

class ScannerClickListener(val activity: ScannerActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        with(activity) {
            when (mode) {
                0 -> onBackPressedDispatcher.onBackPressed()

                1 -> {
                    // With no items in cropRatios the click does nothing.
                    if (!cropRatios.isEmpty()) {
                        // A category that is already set goes back to the caller with RESULT_OK
                        // and the screen closes. Because let yields Unit after finish(), run
                        // executes only when category is null.
                        category?.let {
                            val intent = Intent()
                            intent.putExtra("category", category)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } ?: run {
                            // The picker dialog lists pendingItems, and its action button gets a
                            // ClickDispatcher built with mode 13, the activity and the dialog.
                            val actionListBinding = ActionListBinding.inflate(layoutInflater)
                            val actionListDialog = i3.e_2(this)
                            val categoryListAdapter = CategoryListAdapter(
                                pendingItems,
                                UndoRedoStacks(
                                    22,
                                    this,
                                    actionListBinding
                                )
                            )
                            actionListDialog.setContentView(actionListBinding.root)
                            actionListBinding.itemList.adapter = categoryListAdapter
                            actionListBinding.enabled = category != null
                            actionListBinding.actionButton.setOnClickListener(
                                ClickDispatcher(
                                    13,
                                    this,
                                    actionListDialog
                                )
                            )
                            actionListDialog.show()
                        }
                    }
                }

                2 -> {
                    // The flag is flipped before the mode is chosen, so the mode follows the new
                    // state.
                    binding.flashOn = !binding.flashOn
                    imageCapture?.apply {
                        // 1: flash on, 2: flash off
                        val newFlashMode = if (binding.flashOn) 1 else 2
                        require(
                            newFlashMode == 1
                                    || newFlashMode == 2
                                    || newFlashMode == 0
                        ) {
                            "Invalid flash mode: $newFlashMode"
                        }
                        // The new mode is stored and F() is called under one lock on n, so code
                        // that locks n sees both steps together.
                        synchronized(n) {
                            p = newFlashMode
                            F()
                        }
                    }
                }

                3 -> binding.previewReady = !binding.previewReady

                else -> {
                    // CONFIRM feedback exists only from API 30 (R), so older devices skip it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                    }
                    view.startAnimation(shutterAnimation)
                    val captureDirectory =
                        File("${getExternalFilesDir(null)}/Captures")
                    // This stays true when the folder already exists; otherwise the result of
                    // mkdirs decides whether a capture follows.
                    var dirCreated = true
                    if (!captureDirectory.exists()) {
                        dirCreated = captureDirectory.mkdirs()
                    }
                    // This is set before the folder check, so it happens whether or not a capture
                    // follows.
                    binding.torchOn = true
                    if (dirCreated) {
                        val captureFileNameString = "Ixdavan_"
                        // The millisecond suffix keeps names distinct per capture, as in
                        // Ixdavan_<millis>.jpg.
                        val captureFileName =
                            captureFileNameString + System.currentTimeMillis() + ".jpg"
                        // This path is relative to the app's external files folder and is what the
                        // q_2 callback receives, not the absolute file path.
                        val storagePath = "/Captures/$captureFileName"
                        val newImage = b_2(
                            File(
                                "$captureDirectory/$captureFileName"
                            )
                        )
                        // Without a selected crop ratio, q on the capture keeps its current value.
                        selectedCropRatio?.let { cropRatio ->
                            imageCapture?.also {
                                it.q = Rational(
                                    cropRatio.width,
                                    cropRatio.height
                                )
                            }
                        }
                        // Align the capture's target rotation with the preview's display rotation
                        imageCapture?.apply {
                            val targetRotation = binding.previewView.display.rotation
                            val sessionRotation = (f as K_2).V(0)
                            val oldTargetRotation = (f as K_2).V(-1)
                            // The rebuild is skipped when the stored rotation already equals the
                            // display's; -1 means no rotation is stored yet.
                            if (oldTargetRotation == -1 || oldTargetRotation != targetRotation) {
                                val outputConfigBuilder = i(e) as F_2
                                val sessionConfig = outputConfigBuilder.A() as K_2
                                val outputRotation = sessionConfig.V(-1)
                                if (outputRotation == -1 || outputRotation != targetRotation) {
                                    outputConfigBuilder.c(targetRotation)
                                }
                                // Compares l_2.i0 of both rotations. A difference of 90 or 270
                                // leaves 90 after % 180 and swaps width and height: 270 against 0
                                // swaps, while 180 against 0 gives 0 and keeps the size.
                                if (outputRotation != -1 && targetRotation != -1 && outputRotation != targetRotation) {
                                    val outputDegrees = l_2.i0(outputRotation)
                                    if (abs(l_2.i0(targetRotation) - outputDegrees) % 180 == 90) {
                                        val size = sessionConfig.C()
                                        if (size != null) {
                                            outputConfigBuilder.b(Size(size.height, size.width))
                                        }
                                    }
                                }
                                // The rebuilt config goes into e. f becomes e unless b() returns a
                                // value, in which case k builds f from that value.
                                e = outputConfigBuilder.A()
                                val calculatedConfig = b()
                                if (calculatedConfig == null) {
                                    f = e
                                } else {
                                    f = k(calculatedConfig.o(), d, h)
                                }
                                // An existing crop ratio q is recomputed from the absolute
                                // difference of l_2.i0 for the target and session rotations.
                                if (q != null) {
                                    val sessionDegrees = l_2.i0(sessionRotation)
                                    q = R1.e_2.x(abs(l_2.i0(targetRotation) - sessionDegrees), q)
                                }
                            }
                        }
                        // Reached only when the folder exists, after the ratio and rotation
                        // updates. The callback gets mode 22, the activity and the relative
                        // storagePath.
                        imageCapture?.E(
                            newImage,
                            h_2.getMainExecutor(this),
                            q_2(22, this, storagePath)
                        )
                    }
                }
            }
        }
    }
}
