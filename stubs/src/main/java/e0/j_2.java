// Stands in for androidx.core.app.NavUtils (obfuscated name): b() is getParentActivityIntent.
package e0;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.core.app.NavUtils;

/**
 * Hands getParentActivityIntent straight on to NavUtils.
 */
public final class j_2 {
    private j_2() {
    }

    public static Intent b(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
        return NavUtils.getParentActivityIntent(context, component);
    }
}
