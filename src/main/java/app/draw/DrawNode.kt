/*
 * A node in a drawing tree. The constructor picks the kind, and draw either paints the stored
 * bitmap or passes the canvas to each child in list order.
 */
package app.draw

import android.graphics.Bitmap
import android.graphics.Canvas

/** Draws either a single bitmap (kind 0) or a list of child items (kind 1). */
class DrawNode: DrawItem {
    var content: Any?
    val kind: Int

    constructor() {
        content = null
        kind = 1
    }

    constructor(content: Bitmap) {
        kind = 0
        this.content = content
    }

    override fun draw(canvas: Canvas) {
        when (kind) {
            0 -> {
                // The bitmap is placed at the origin, so its position comes only from the canvas
                // matrix.
                canvas.drawBitmap(content as Bitmap, 0f, 0f, null)
            }

            else -> {
                val children = content as List<DrawItem>
                for (c in children) {
                    c.draw(canvas)
                }
            }
        }
    }
}
