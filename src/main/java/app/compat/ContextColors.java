/*
 * Static pass-throughs to ContextCompat for colours, drawables and permission checks, so callers
 * get its compatible behaviour across platform versions.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Resources and permission state read through the compat helpers. */
public final class ContextColors {
    private ContextColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * May return null when the drawable can't be loaded.
     */
    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
