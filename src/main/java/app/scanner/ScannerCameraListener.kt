/*
 * Switches the camera lens from the front and back radio buttons. The checked button sets
 * lensFacing (1 for front, 0 for back), calls c() on cameraProvider, then rebinds the camera.
 */
package app.scanner

import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.scanner.ScannerActivity

class ScannerCameraListener(val activity: ScannerActivity) : j3.e_2 {
    override fun a(id: Int, checked: Boolean) {
        with(activity) {
            // Only the checked event acts, so the button that loses its check does not rebind as
            // well.
            if (id == R.id.front_radio_button && checked) {
                lensFacing = 1
                cameraProvider.c()
                bindCamera(cameraProvider)
            }
            if (id == R.id.back_radio_button && checked) {
                lensFacing = 0
                cameraProvider.c()
                bindCamera(cameraProvider)
            }
        }
    }
}
