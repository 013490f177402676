package app.category

import androidx.preference.ListPreference
import androidx.preference.Preference

// androidx.preference members under the names the category code gives them.

/** Preference.getKey. */
internal val Preference.e0: String? get() = key

/** Preference.setSummary. */
internal fun Preference.I(summary: CharSequence?) = setSummary(summary)

/** ListPreference.findIndexOfValue. */
internal fun ListPreference.M(value: String?): Int = findIndexOfValue(value)

/** ListPreference.getEntries. */
internal val ListPreference.M0: Array<CharSequence> get() = entries

/** ListPreference.getEntryValues. */
internal val ListPreference.N0: Array<CharSequence> get() = entryValues
