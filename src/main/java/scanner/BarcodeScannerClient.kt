package scanner

import android.content.Context
import options.ScannerOptions

/** The code scanner client (F4.d_2) under the names the navigation drawer uses. */
class BarcodeScannerClient(context: Context, @JvmField val options: ScannerOptions) : F4.d_2(context) {
    val context: Context get() = a

    /** Records a scan event (its code and times); nothing collects them here. */
    fun logResult(code: Int, elapsedRealtime: Long, currentTimeMillis: Long) = a(code, elapsedRealtime, currentTimeMillis)
}
