package callbacks

import androidx.lifecycle.Observer

/** Hands each value a LiveData delivers to [callback]. */
class TagInsertionAdapter(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
