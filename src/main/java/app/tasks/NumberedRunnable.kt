package app.tasks

import app.binding.addpage.ComponentHolder
import app.io.streams.StreamCallback

/**
 * Runs one call chosen by kind with the number it carries: 3 tells the holder's listener how many
 * bytes were read.
 */
class NumberedRunnable(private val number: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            3 -> ((target as ComponentHolder).secondary as StreamCallback).onBytesRead(number)
            else -> throw IllegalStateException("no numbered call of kind $kind")
        }
    }
}
