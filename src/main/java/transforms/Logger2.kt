package transforms

import androidx.preference.Preference
import java.io.Serializable

/** A preference change listener whose new values are serializable (booleans, strings). */
interface Logger2 : Preference.OnPreferenceChangeListener {
    fun onPreferenceChange(preference: Preference, serializable: Serializable?): Boolean

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean =
        onPreferenceChange(preference, newValue as Serializable?)
}
