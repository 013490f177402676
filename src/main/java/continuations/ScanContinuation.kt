package continuations

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import scanner.BarcodeScannerClient

/**
 * After the module check: without the module its download is asked for and the scan fails with
 * code 200; with it the scan starts, and as no scanner UI runs here it ends cancelled (kind 7).
 */
class ScanContinuation(private val scanner: BarcodeScannerClient, private val kind: Int) :
    SuccessContinuation<ModuleAvailabilityResponse, Any?> {
    override fun then(response: ModuleAvailabilityResponse?): Task<Any?> {
        if (response == null || !response.areModulesAvailable()) {
            B4.k_2.a(scanner.context, "barcode_ui")
            return Tasks.forException(x4.a_2("Waiting for the Barcode UI module to be downloaded.", 200))
        }
        return Tasks.forCanceled()
    }
}
