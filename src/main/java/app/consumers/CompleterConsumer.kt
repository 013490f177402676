package app.consumers

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer

/** Completes [completer] with the value it is given (a surface request's result). */
class CompleterConsumer(
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val kind: Int
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        completer.set(value)
    }
}
