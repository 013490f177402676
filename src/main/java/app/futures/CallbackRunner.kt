/*
 * Delivers a finished future's outcome to a Guava FutureCallback. Each failure goes to onFailure
 * and ends the run; otherwise onSuccess gets the value.
 */
package app.futures

import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** Run once [future] is done: hands its value or its failure to [callback]. */
class CallbackRunner(
    private val kind: Int,
    private val future: Future<*>,
    private val callback: FutureCallback<Any?>
) : Runnable {
    override fun run() {
        val value = try {
            // If future is not done yet, getDone throws IllegalStateException, which the
            // RuntimeException branch hands to onFailure.
            Futures.getDone(future)
        } catch (e: ExecutionException) {
            callback.onFailure(e.cause ?: e)
            return
        } catch (e: RuntimeException) {
            callback.onFailure(e)
            return
        } catch (e: Error) {
            callback.onFailure(e)
            return
        }
        callback.onSuccess(value)
    }
}
