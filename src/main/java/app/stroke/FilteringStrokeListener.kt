package app.stroke

import app.gesture.TouchEvent

/**
 * Passes on to listener the events the filter accepts; the last refused one is kept in
 * pendingEvent, lastEvent is the last one passed on.
 */
class FilteringStrokeListener(val filter: SizeFilter) : StrokeListener {
    var listener: Any? = null
    var pendingEvent: TouchEvent? = null
    val lastEvent = TouchEvent()

    override fun addEvent(event: TouchEvent) {
        pendingEvent = null
        lastEvent.copyFrom(event)
        (listener as StrokeListener?)?.addEvent(event)
    }

    override fun onEvent(event: TouchEvent) {
        if (filter.accept(event)) {
            pendingEvent = null
            lastEvent.copyFrom(event)
            (listener as StrokeListener?)?.onEvent(event)
        } else {
            pendingEvent = (pendingEvent ?: TouchEvent()).apply { copyFrom(event) }
        }
    }

    override fun onLastEvent(event: TouchEvent) {
        pendingEvent = null
        lastEvent.copyFrom(event)
        (listener as StrokeListener?)?.onLastEvent(event)
    }
}
