package callbacks

import androidx.lifecycle.Observer

/** Hands each value a LiveData emits on to [function]; [kind] tells the call sites apart. */
class FunctionObserver(val kind: Int, val function: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
