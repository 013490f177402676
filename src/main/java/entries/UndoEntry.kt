package entries

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import app.drawing.actions.DrawingAction
import drawing.AeroDrawingContext

/**
 * A saved state of the drawing layer: a copy of its pixels, or anything else (e.g. -1) for an
 * empty layer.
 */
class UndoEntry(val state: Any?) : DrawingAction {
    override fun apply(context: AeroDrawingContext): DrawingAction =
        UndoEntry(context.layer?.copy(Bitmap.Config.ARGB_8888, true) ?: -1)

    override fun perform(context: AeroDrawingContext) {
        val layer = context.layer ?: return
        val canvas = android.graphics.Canvas(layer)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        if (state is Bitmap) canvas.drawBitmap(state, 0f, 0f, null)
    }
}
