// Stands in for Play's AppUpdateOptions factory (obfuscated name): a() gives the default options
// of an immediate update.
package O3

import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

object n_2 {
    @JvmStatic
    fun a(): AppUpdateOptions = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
}
