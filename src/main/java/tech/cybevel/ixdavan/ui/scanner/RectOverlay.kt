/*
 * Draws every RectF in rects as a translucent oval with a more opaque outline, each grown by
 * scaleFactor pixels on every side. Two 150 ms animators step an int between 0 and 50 in opposite
 * directions and report each frame to OverlayAnimListener with selector 0 or 1. rects and
 * scaleFactor are only read in onDraw, so changes to them show at the next redraw.
 */
package tech.cybevel.ixdavan.ui.scanner

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.scanner.OverlayAnimListener
import f0.h_2
import tech.cybevel.ixdavan.R

class RectOverlay @JvmOverloads constructor(
	context: Context?,
	attrs: AttributeSet?
) : View(context, attrs) {
	/**
	 * For example, scaleFactor 4 turns the rect (10, 10, 30, 20) into oval bounds (6, 6, 34, 24).
	 */
	var scaleFactor: Int = 0
	val rects = ArrayList<RectF>()
	
	// Translucent fill
	val fillPaint = Paint().apply {
		style = Paint.Style.FILL_AND_STROKE
		// context!! throws if the view is built with a null context, even though the parameter is
		// nullable.
		color = h_2.getColor(context!!, R.color.teal_200)
		strokeWidth = 1f
		alpha = 50 // Semi-transparent
	}
	
	// Outline
	val strokePaint = Paint().apply {
		style = Paint.Style.STROKE
		color = h_2.getColor(context!!, R.color.teal_200)
		strokeWidth = 1f
		alpha = 150 // More opaque than the fill
	}
	
	// Fade animators
	private val fadeInAnimator = ValueAnimator.ofInt(0, 50).apply {
		duration = 150
		addUpdateListener(OverlayAnimListener(this@RectOverlay, 0))
	}
	
	val fadeOutAnimator = ValueAnimator.ofInt(50, 0).apply {
		duration = 150
		addUpdateListener(OverlayAnimListener(this@RectOverlay, 1))
	}
	
	var currentAlpha: Int = 0
	companion object {
		// Constants
		const val defaultValue = 0
	}
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		
		// Each rect is drawn as a filled oval with an outline, grown by scaleFactor
		rects.forEach { rect ->
			canvas.drawOval(
				rect.left - scaleFactor.toFloat(), rect.top  - scaleFactor.toFloat(),
				rect.right + scaleFactor.toFloat(), rect.bottom + scaleFactor.toFloat(),
				fillPaint
			)
			// The outline is drawn after the fill so that it stays on top.
			canvas.drawOval(
				rect.left - scaleFactor.toFloat(), rect.top  - scaleFactor.toFloat(),
				rect.right + scaleFactor.toFloat(), rect.bottom + scaleFactor.toFloat(),
				strokePaint
			)
		}
	}
}
