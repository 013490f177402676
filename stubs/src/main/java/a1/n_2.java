// Stands in for androidx.preference's Preference.OnPreferenceChangeListener (obfuscated name): b =
// onPreferenceChange.
package a1;

import androidx.preference.Preference;
import java.io.Serializable;

public interface n_2 extends Preference.OnPreferenceChangeListener {
  boolean b(Preference preference, Serializable newValue);

  @Override
  default boolean onPreferenceChange(Preference preference, Object newValue) {
    return b(preference, (Serializable) newValue);
  }
}
