package app.io.streams

import java.io.InputStream

/** Gives the messages that are ready, one at a time, and null when none is left. */
interface InputStreamSource {
    fun next(): InputStream?
}
