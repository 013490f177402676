package callbacks

import androidx.lifecycle.Observer

// Hands each value a LiveData emits to the wrapped function; kind tells the call sites apart.
class ObserverWrapper(@JvmField val kind: Int, private val function: Function1<Any?, *>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
