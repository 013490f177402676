package app.gesture

import android.view.MotionEvent

/** Told a touch gesture's start, moves and end, or that it was cancelled. */
interface GestureListener {
    fun onTouchStart(event: MotionEvent)

    fun onTouchMove(event: MotionEvent)

    fun onTouchEnd(event: MotionEvent)

    fun cancel()
}
