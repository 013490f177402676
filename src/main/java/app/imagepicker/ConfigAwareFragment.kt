/*
 * Gives subclasses one hook, onConfigChanged, which runs after the framework's own
 * configuration-change handling.
 */
package app.imagepicker

import android.content.res.Configuration
import androidx.fragment.app.Fragment

abstract class ConfigAwareFragment: Fragment() {
    abstract fun onConfigChanged()
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onConfigChanged()
    }
}
