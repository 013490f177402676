package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.view.ThemeOverlayContext;

/**
 * Utility for resolving an appropriate {@link Context} for layout inflation,
 * wrapping it with the theme overlay declared in the XML layout.
 */
public abstract class ThemeContextHelper {

    /**
     * Attributes holding a theme to apply on top of the overlay.
     */
    public static final int[] themeAttrs = { android.R.attr.theme, tech.cybevel.ixdavan.R.attr.theme };

    /**
     * Attribute holding the theme overlay resource.
     */
    public static final int[] styleAttrs = { tech.cybevel.ixdavan.R.attr.materialThemeOverlay };

    /**
     * Creates an appropriate styled context based on the attributes available
     * in the provided {@link AttributeSet}. If no theme overlay is declared, or
     * the context already wraps the same overlay, the supplied {@code baseContext}
     * is returned unchanged.
     *
     * @param baseContext    the original context
     * @param attrs          the attributeSet attached to the inflated view
     * @param defStyleAttr   standard view inflation parameter
     * @param defStyleRes    standard view inflation parameter
     * @return a context suitable for view inflation
     */
    public static Context createStyledContext(
            Context baseContext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Look up the theme overlay declared for the view
        TypedArray a = baseContext.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        // A zero id means no overlay was declared, so the base context is returned without a
        // wrapper.
        int themeResourceId = a.getResourceId(0, 0);
        a.recycle();
        // Skips wrapping when the context is already an overlay with the same resource, so
        // repeated inflation does not nest wrappers.
        boolean wraps = ((baseContext instanceof ThemeOverlayContext) && (((ThemeOverlayContext) baseContext).themeResId == themeResourceId));
        if (themeResourceId != 0 && !wraps) {
            ThemeOverlayContext overlay = new ThemeOverlayContext(baseContext, themeResourceId);
            // From here on themeResourceId holds the theme to apply, not the overlay id.
            a = baseContext.obtainStyledAttributes(attrs, themeAttrs);
            themeResourceId = a.getResourceId(0, 0);
            // The first attribute wins. The second is read only when the first is absent.
            if (themeResourceId == 0)
                themeResourceId = a.getResourceId(1, 0);
            a.recycle();
            // If a theme attribute was specified, apply it to the context
            if (themeResourceId != 0)
                overlay.getTheme().applyStyle(themeResourceId, true);
            // The overlay is returned even when neither theme attribute is set.
            return overlay;
        }
        return baseContext;
    }
}
