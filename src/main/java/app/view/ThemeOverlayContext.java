package app.view;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** A context that lays a theme overlay over its base context's theme. */
public class ThemeOverlayContext extends ContextThemeWrapper {
    public final int themeResId;

    public ThemeOverlayContext(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
