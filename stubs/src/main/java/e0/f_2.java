// Stands in for androidx.core.app.ActivityCompat (obfuscated name): a() requests permissions,
// b() tells whether to show a rationale.
package e0;

import android.app.Activity;
import androidx.core.app.ActivityCompat;

public final class f_2 {
    private f_2() {
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean b(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
