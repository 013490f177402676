package common

import androidx.activity.OnBackPressedCallback
import app.callbacks2.ActivityActionRunner

/** Back press that runs the screen's back action (ActivityActionRunner's kind). */
class BackPressHandler(val owner: Any, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val runner = ActivityActionRunner(true)
        runner.actionId = kind
        runner.target = owner
        runner.run()
    }
}
