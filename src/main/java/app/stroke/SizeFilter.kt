package app.stroke

import app.gesture.TouchEvent

/** Decides whether a stroke event is passed on. */
fun interface SizeFilter {
    fun accept(event: TouchEvent): Boolean
}
