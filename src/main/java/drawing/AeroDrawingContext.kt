package drawing

import android.graphics.Bitmap
import android.graphics.Color
import app.drawing.DrawingState
import brush.Brush

/**
 * What the markup view draws: the brush, the background colour (kind), the background image
 * (tagRepository.database) and the drawing layer (tagRepository.tagDao), both rasmWidth x
 * rasmHeight, and the undo history. pendingState holds the layer as it was before the stroke in
 * progress, -1 when none.
 */
class AeroDrawingContext {
    var brush = Brush()
    var brushConfig: Brush
        get() = brush
        set(value) { brush = value }
    var rasmWidth = 0
    var rasmHeight = 0
    var kind = Color.WHITE
    var tagRepository: Layers? = null
    var pendingState: Any? = -1
    val palette = Palette()
    val drawingState = DrawingState(this)

    val layer: Bitmap?
        get() = tagRepository?.tagDao as Bitmap?

    fun setBackgroundImage(bitmap: Bitmap) {
        rasmWidth = bitmap.width
        rasmHeight = bitmap.height
        val layer = Bitmap.createBitmap(rasmWidth, rasmHeight, Bitmap.Config.ARGB_8888)
        tagRepository = Layers(bitmap, layer)
    }

    class Layers(@JvmField val database: Any?, @JvmField val tagDao: Any?)

    /** The colour the brush paints with. */
    inner class Palette {
        var selectedColor: Int
            get() = brush.color
            set(value) { brush.color = value }
    }
}
