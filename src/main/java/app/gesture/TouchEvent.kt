/*
 * Holds a mutable touch sample of position and pressure, and supports planar distance, in-place
 * copying, and value equality and hashing over all three fields.
 */
package app.gesture

import kotlin.math.sqrt

/**
 * Imitates an event from a touchscreen
 */
class TouchEvent {
    var x = 0f
    var y = 0f
    var pressure = 0f

    /**
     * Returns the spatial distance between two touches
     */
    fun distanceTo(anotherEvent: TouchEvent): Float {
        val deltaX = x - anotherEvent.x
        val deltaY = y - anotherEvent.y
        // Plain Euclidean distance that ignores pressure, so (0,0) to (3,4) gives 5.
        return sqrt(deltaY * deltaY + deltaX * deltaX)
    }

    /**
     * Overwrite all the properties with the given event
     */
    fun copyFrom(event: TouchEvent) {
        // Values flow from the argument into this instance, and the argument is left unchanged.
        event.x.also { x = it }
        event.y.also { y = it }
        event.pressure.also { pressure = it }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TouchEvent) return false

        val otherEvent = other as TouchEvent

        // compareTo keeps equality consistent with hashCode, so NaN equals NaN while 0.0 and -0.0
        // differ.
        return x.compareTo(otherEvent.x) == 0 &&
                y.compareTo(otherEvent.y) == 0 &&
                pressure.compareTo(otherEvent.pressure) == 0
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + pressure.hashCode()
        return result
    }

    override fun toString(): String = "TouchEvent(x=$x, y=$y, p=$pressure)"
}
