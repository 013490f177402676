package tech.cybevel.ixdavan.views.drawing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import drawing.AeroDrawingContext
import entries.UndoEntry

/**
 * The markup view of the draw screen. It shows the context's background image with the drawing
 * layer over it, both fitted into the view, and paints strokes of the context's brush onto the
 * layer. Before each stroke (and before clear) the layer as it was goes onto the undo stack.
 */
class AeroDrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val drawingContext = AeroDrawingContext()
    private val toBitmap = Matrix()
    private val toView = Matrix()
    private val path = Path()
    private val point = FloatArray(2)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    fun getAeroDrawingContext(): AeroDrawingContext = drawingContext

    /** Empties the drawing layer; the background image stays. */
    fun clear() {
        val layer = drawingContext.layer ?: return
        pushUndo(layer)
        layer.eraseColor(Color.TRANSPARENT)
        drawingContext.drawingState.refresh()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layers = drawingContext.tagRepository ?: return
        val background = layers.database as Bitmap? ?: return
        fit(background)
        canvas.save()
        canvas.concat(toView)
        val paint = Paint()
        paint.color = drawingContext.kind
        canvas.drawRect(0f, 0f, background.width.toFloat(), background.height.toFloat(), paint)
        canvas.drawBitmap(background, 0f, 0f, null)
        (layers.tagDao as Bitmap?)?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val layer = drawingContext.layer ?: return false
        point[0] = event.x
        point[1] = event.y
        toBitmap.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pushUndo(layer)
                path.reset()
                path.moveTo(point[0], point[1])
                path.lineTo(point[0], point[1])
            }
            MotionEvent.ACTION_MOVE -> path.lineTo(point[0], point[1])
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                path.lineTo(point[0], point[1])
                drawingContext.drawingState.refresh()
            }
            else -> return true
        }
        paintStroke(layer)
        invalidate()
        return true
    }

    /** Paints the stroke so far; the brush size is a share of the layer's shorter side. */
    private fun paintStroke(layer: Bitmap) {
        val brush = drawingContext.brush
        strokePaint.color = brush.color
        strokePaint.strokeWidth = maxOf(1f, brush.size * minOf(layer.width, layer.height) / 10f)
        strokePaint.xfermode = if (brush.isEraser) PorterDuffXfermode(PorterDuff.Mode.CLEAR) else null
        Canvas(layer).drawPath(path, strokePaint)
    }

    private fun pushUndo(layer: Bitmap) {
        val state = drawingContext.drawingState
        state.stacks.redoStack.clear()
        state.stacks.push(state.stacks.undoStack, UndoEntry(layer.copy(Bitmap.Config.ARGB_8888, true)))
    }

    /** Fits the image into the view, centred, and keeps the inverse for touches. */
    private fun fit(image: Bitmap) {
        toView.setRectToRect(
            RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        toView.invert(toBitmap)
    }
}
