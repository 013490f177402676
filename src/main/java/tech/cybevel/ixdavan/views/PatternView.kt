/*
 * Draws a grid of dots and builds a pattern from the cells a finger passes over. A down event
 * clears the pattern. Each move adds the cell under the finger, redraws and reports the partial
 * pattern. Lifting reports the finished pattern. cellAt and onDraw index PatternCell.cells by row
 * and column, so that table must cover patternSize rows and columns.
 */
package tech.cybevel.ixdavan.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import animation.ItemsListener
import animation.PatternCell

/**
 * Pattern lock grid of patternSize x patternSize dots. Listeners hear onItemsRemoved with the
 * pattern while it is drawn, onItemsInserted with the finished pattern and onItemsCleared on reset.
 */
class PatternView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * patternSize lives in the companion, so every PatternView shares one grid size.
     */
    companion object {
        @JvmField
        var patternSize = 3
    }

    val dotCount: Int get() = patternSize
    /**
     * Listeners are called over a copy of this list, so a listener may add or remove itself during
     * its callback.
     */
    val patternListeners = ArrayList<ItemsListener>()
    /**
     * Can be null: onTouchEvent puts a fresh list back, and onDraw draws null as an empty pattern.
     */
    var pattern: ArrayList<PatternCell>? = ArrayList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; strokeWidth = 8f }

    /**
     * Example: a 300x300 view has 100px cells and a hit radius of 35. A touch at (180,150) is 30px
     * from the centre of cell (1,1) and hits. A touch at (190,150) is 40px away and misses.
     */
    private fun cellAt(x: Float, y: Float): PatternCell? {
        val cw = width / dotCount.toFloat()
        val ch = height / dotCount.toFloat()
        val col = (x / cw).toInt()
        val row = (y / ch).toInt()
        // toInt truncates toward zero, so x = -50 gives column 0. The distance check below then
        // rejects it, because it is 100px from that centre.
        if (row !in 0 until dotCount || col !in 0 until dotCount) return null
        // Only the inner part of a cell counts as a hit.
        val dx = x - (col + 0.5f) * cw
        val dy = y - (row + 0.5f) * ch
        return if (dx * dx + dy * dy <= (minOf(cw, ch) * 0.35f).let { it * it }) PatternCell.cells[row][col] else null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val cells = pattern ?: ArrayList<PatternCell>().also { pattern = it }
        when (event.actionMasked) {
            // A new touch starts a new pattern and drops the old one.
            MotionEvent.ACTION_DOWN -> { cells.clear(); add(cells, event) }
            MotionEvent.ACTION_MOVE -> add(cells, event)
            // An empty pattern is not reported. Listeners get a copy that later clears don't
            // touch.
            MotionEvent.ACTION_UP -> if (cells.isNotEmpty()) {
                for (l in ArrayList(patternListeners)) l.onItemsInserted(ArrayList(cells))
            }
        }
        return true
    }

    private fun add(cells: ArrayList<PatternCell>, event: MotionEvent) {
        val cell = cellAt(event.x, event.y) ?: return
        // A cell is added at most once. Only the cell under each reported point is added.
        if (cell in cells) return
        cells.add(cell)
        invalidate()
        for (l in ArrayList(patternListeners)) l.onItemsRemoved(ArrayList(cells))
    }

    fun reset() {
        pattern?.clear()
        invalidate()
        for (l in ArrayList(patternListeners)) l.onItemsCleared()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cw = width / dotCount.toFloat()
        val ch = height / dotCount.toFloat()
        // The dot radius is a tenth of the smaller cell side.
        val r = minOf(cw, ch) * 0.1f
        val cells = pattern ?: ArrayList()
        for (row in 0 until dotCount) for (col in 0 until dotCount) {
            paint.alpha = if (PatternCell.cells[row][col] in cells) 255 else 120
            canvas.drawCircle((col + 0.5f) * cw, (row + 0.5f) * ch, r, paint)
        }
        paint.alpha = 255
        // Lines join the cells in the order they were chosen.
        for (i in 1 until cells.size) {
            val a = cells[i - 1]
            val b = cells[i]
            canvas.drawLine((a.column + 0.5f) * cw, (a.row + 0.5f) * ch, (b.column + 0.5f) * cw, (b.row + 0.5f) * ch, paint)
        }
    }
}
