package app.callbacks

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.FutureCallback

/** Forwards a future's outcome to [completer] (kind 15: the camera provider's initialisation). */
class CompleterCallback(
    private val kind: Int,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val owner: Any?
) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) {
        completer.set(null)
    }

    override fun onFailure(t: Throwable) {
        completer.setException(t)
    }
}
