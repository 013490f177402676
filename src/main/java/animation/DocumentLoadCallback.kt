package animation

import android.view.ViewTreeObserver
import tech.cybevel.ixdavan.views.AeroPreviewOverlay

/** Keeps the level overlay's size, by which it centres its indicators, up to date after each layout. */
class DocumentLoadCallback(val overlay: AeroPreviewOverlay) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        overlay.overlayWidth = overlay.width
        overlay.overlayHeight = overlay.height
    }
}
