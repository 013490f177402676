// Stands in for Play's AppUpdateOptions factory (obfuscated name): a() gives the default options
// of a flexible update (the home screen downloads in the background, then offers a restart).
package O3

import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

object n_2 {
    @JvmStatic
    fun a(): AppUpdateOptions = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
}
