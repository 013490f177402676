/*
 * Queries the providers registered for the emoji-font load intent and wraps the first one that
 * belongs to a system app.
 */
package emoji

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ProviderInfo

/** Finds the system's emoji font provider; null when the device has none. */
object FontConfigFactory {
    class Config(@JvmField val b: Any)

    @JvmStatic
    fun create(context: Context): Config? {
        val providers = context.packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
        /**
         * A missing providerInfo or applicationInfo counts as flags 0, so that entry is skipped
         * too.
         */
        val provider: ProviderInfo = providers.firstOrNull { ((it.providerInfo?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM) != 0 }?.providerInfo ?: return null
        return Config(provider)
    }
}
