// Stands in for material's WindowUtils (obfuscated name): g = getCurrentWindowBounds.
package v3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import com.google.android.material.internal.WindowUtils;

public final class A_2 {
    private A_2() {
    }

    @SuppressLint("RestrictedApi")
    public static Rect g(Context context) {
        return WindowUtils.getCurrentWindowBounds(context);
    }
}
