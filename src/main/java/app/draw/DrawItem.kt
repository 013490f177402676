package app.draw

import android.graphics.Canvas

/** Something that draws itself onto a canvas. */
interface DrawItem {
    fun draw(canvas: Canvas)
}
