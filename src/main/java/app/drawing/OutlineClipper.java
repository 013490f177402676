/*
 * Controls view clipping through its outline. Construction installs an outline provider built
 * around this object, and applyClip switches outline clipping on or off from the inherited
 * useCompatClipping flag.
 */
package app.drawing;

import android.view.View;

public final class OutlineClipper extends OutlineStrategy {

    public OutlineClipper(View view) {
        attachOutline(view);
    }

    private void attachOutline(View view) {
        view.setOutlineProvider(
                new app.providers.DocumentLoadCallback(this, 2));
    }

    @Override
    public final void applyClip(View view) {
        view.setClipToOutline(!useCompatClipping);

        // In compat mode the outline is not used, so the whole view is invalidated instead of only
        // its outline.
        if (useCompatClipping) {
            view.invalidate();
            return;
        }

        view.invalidateOutline();
    }

    @Override
    public final boolean clipsToOutline() {
        return !useCompatClipping;
    }
}
