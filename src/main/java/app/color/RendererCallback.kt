package app.color

import android.view.View

/** Redraws [view] after the picker changes; [kind] tells the callers apart. */
class RendererCallback(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.invalidate()
    }
}
