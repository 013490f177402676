// Stands in for ML Kit's optional-module helper (obfuscated name): a asks for a module's download.
// No module can be downloaded here, so the request is dropped.
package B4

import android.content.Context

object k_2 {
    @JvmStatic
    fun a(context: Context, feature: String) {
    }
}
