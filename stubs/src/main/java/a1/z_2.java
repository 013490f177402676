// Stands in for androidx.preference.PreferenceManager (obfuscated name): a() is the default
// shared preferences' name.
package a1;

import android.content.Context;

public final class z_2 {
    private z_2() {
    }

    public static String a(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
