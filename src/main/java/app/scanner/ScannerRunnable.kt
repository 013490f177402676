/*
 * Runs overlay work chosen by mode. Mode 0 starts the overlay's fade-out animation, and any other
 * mode shows the selected crop ratio as the scan result.
 */
package app.scanner

import tech.cybevel.ixdavan.ui.scanner.ScannerActivity

class ScannerRunnable(val activity: ScannerActivity, val mode: Int) : Runnable {
    override fun run() {
        with(activity) {
            when (mode) {
                0 -> {
                    binding.rectOverlay?.let {
                        with(it.fadeOutAnimator) {
                            when (isRunning) {
                                // Returning here leaves an animation that is already running alone
                                // instead of restarting it.
                                true -> return
                                else -> start()
                            }
                        }
                    }
                }

                else -> {
                    binding.setScanResult(selectedCropRatio)
                }
            }
        }
    }
}
