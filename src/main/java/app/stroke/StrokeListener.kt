package app.stroke

import app.gesture.TouchEvent

/** Receives a stroke's events: the first (addEvent), the ones that follow, and the last. */
interface StrokeListener {
    fun addEvent(event: TouchEvent)

    fun onEvent(event: TouchEvent)

    fun onLastEvent(event: TouchEvent)
}
