package callbacks

import androidx.lifecycle.Observer

/** Observer that hands each value to target; kind names the screen callback it stands for. */
class ActivityObserver(val kind: Int, private val target: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        target(value)
    }
}
