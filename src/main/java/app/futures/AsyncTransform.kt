package app.futures

import app.concurrent.PendingResult

/** Turns a finished value into the future of the next step. */
interface AsyncTransform {
    fun apply(value: Any?): PendingResult
}
