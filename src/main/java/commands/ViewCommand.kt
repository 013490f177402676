package commands

import android.view.View
import androidx.preference.Preference

/**
 * An action run on a view, true when handled; also a preference click listener. Implementers that
 * handle no preference click leave it unhandled (false).
 */
interface ViewCommand : Preference.OnPreferenceClickListener {
    fun onClick(view: View): Boolean

    override fun onPreferenceClick(preference: Preference): Boolean = false
}
