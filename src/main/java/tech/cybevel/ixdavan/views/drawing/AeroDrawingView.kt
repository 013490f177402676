package tech.cybevel.ixdavan.views.drawing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.drawing.actions.DrawingAction
import drawing.AeroDrawingContext

/**
 * The markup view of the draw screen: shows the drawing context's background image with its
 * drawing layer on top, fitted and centred, and paints finger strokes on the layer with the
 * context's brush (its size is a fraction of the image's shorter side). Each stroke and each clear
 * is pushed on the context's undo history.
 */
class AeroDrawingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val drawingContext = AeroDrawingContext()
    private val toView = Matrix()
    private val toImage = Matrix()
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val path = Path()
    private var lastX = 0f
    private var lastY = 0f

    fun getAeroDrawingContext(): AeroDrawingContext = drawingContext

    /** Clears the drawing layer, as one undoable step. */
    fun clear() {
        val layer = drawingContext.layer ?: return
        pushUndo(layer)
        layer.eraseColor(0)
        drawingContext.drawingState.notifyChanged()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(drawingContext.kind)
        val layers = drawingContext.tagRepository ?: return
        fitMatrix()
        (layers.database as Bitmap?)?.let { canvas.drawBitmap(it, toView, bitmapPaint) }
        (layers.tagDao as Bitmap?)?.let { canvas.drawBitmap(it, toView, bitmapPaint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val layer = drawingContext.layer ?: return false
        fitMatrix()
        val point = floatArrayOf(event.x, event.y)
        toImage.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pushUndo(layer)
                path.reset()
                path.moveTo(point[0], point[1])
                lastX = point[0]
                lastY = point[1]
                stroke(layer)
            }
            MotionEvent.ACTION_MOVE -> {
                path.quadTo(lastX, lastY, (lastX + point[0]) / 2, (lastY + point[1]) / 2)
                lastX = point[0]
                lastY = point[1]
                stroke(layer)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                path.lineTo(point[0], point[1])
                stroke(layer)
                path.reset()
                drawingContext.drawingState.notifyChanged()
            }
        }
        invalidate()
        return true
    }

    private fun stroke(layer: Bitmap) {
        val brush = drawingContext.brush
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeWidth = maxOf(1f, brush.size * minOf(layer.width, layer.height))
            color = brush.color
            if (brush.isEraser) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        val canvas = Canvas(layer)
        canvas.drawPath(path, paint)
    }

    /** Scales the image to fit the view, centred, and keeps the inverse for touch points. */
    private fun fitMatrix() {
        val w = drawingContext.rasmWidth.toFloat()
        val h = drawingContext.rasmHeight.toFloat()
        toView.reset()
        if (w > 0 && h > 0 && width > 0 && height > 0) {
            val scale = minOf(width / w, height / h)
            toView.setScale(scale, scale)
            toView.postTranslate((width - w * scale) / 2, (height - h * scale) / 2)
        }
        toView.invert(toImage)
    }

    /** Records the layer as it is now, so undo brings it back. */
    private fun pushUndo(layer: Bitmap) {
        val stacks = drawingContext.drawingState.stacks
        stacks.push(stacks.undoStack, LayerRestore(layer.copy(Bitmap.Config.ARGB_8888, true)))
        stacks.redoStack.clear()
    }

    /** Puts a saved copy back on the drawing layer; applying it gives the step that undoes it. */
    private class LayerRestore(private val saved: Bitmap) : DrawingAction {
        override fun apply(context: AeroDrawingContext): DrawingAction {
            val current = context.layer ?: return this
            val undo = LayerRestore(current.copy(Bitmap.Config.ARGB_8888, true))
            perform(context)
            return undo
        }

        override fun perform(context: AeroDrawingContext) {
            val layer = context.layer ?: return
            layer.eraseColor(0)
            Canvas(layer).drawBitmap(saved, 0f, 0f, null)
        }
    }
}
