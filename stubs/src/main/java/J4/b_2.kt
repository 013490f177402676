// Stands in for ML Kit's document scanner client (obfuscated name; the scanner is not served and
// can't run here): a() is getStartScanIntent, and its task fails as the scanner is unavailable.
package J4

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class b_2(@Suppress("UNUSED_PARAMETER") options: Any?) {
    fun a(activity: Activity): Task<IntentSender> =
        Tasks.forException(UnsupportedOperationException("The document scanner is not available"))
}
