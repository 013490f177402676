/*
 * A drawing-tree node with two constructors. One stores a rectangle and a ready-made paint to fill
 * it; the other stores a matrix and a child node drawn under it.
 */
package app.draw

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect

/** Fills a rectangle with a colour (kind 0) or draws an item under a matrix (kind 1). */
class TransformNode: DrawItem {
    val transform: Any?
    val payload  : Any?
    val kind: Int

    constructor(color: Int, rect: Rect) {
        kind = 0
        transform = rect
        // The paint is built once here and reused on every draw.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.color = color
        payload = paint
    }

    constructor(transform: Matrix, item: DrawNode?){
        kind = 1
        this.transform = transform
        this.payload   = item
    }

    override fun draw(canvas: Canvas) {
        when (kind) {
            0 -> {
                canvas.drawRect((transform as Rect?)!!, payload as Paint)
            }

            else -> {
                // setMatrix replaces the whole canvas matrix, so save and restore stop it from
                // affecting items drawn afterwards.
                canvas.save()
                canvas.setMatrix((transform as Matrix?)!!)
                (payload as DrawItem).draw(canvas)
                canvas.restore()
            }
        }
    }
}
