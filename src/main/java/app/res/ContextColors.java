/*
 * Static wrapper over ContextCompat.getColor, which returns a colour resource's value for the
 * given context and its theme.
 */
package app.res;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colours a binding reads from resources. */
public final class ContextColors {
    private ContextColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
