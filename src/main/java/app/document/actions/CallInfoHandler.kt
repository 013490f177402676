/*
 * Handles two callbacks for the document screen. As a result callback it shows a custom toast
 * reporting whether a permission was granted. As a task continuation it reads a callable
 * function's text reply, takes a JSON object out of it and saves the parsed fields. It then clears
 * the loading state, dismisses the dialog and returns the raw reply to the next task in the chain.
 */
package app.document.actions

import app.json.CloseableUtils
import app.result.ResultCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult
import java.util.regex.Matcher
import java.util.regex.Pattern
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity

class CallInfoHandler(val activity: DocumentActivity) :
    ResultCallback, Continuation<Any?, Any?> {
    override fun onResult(isGranted: Any?) {
        // The cast throws if anything other than a Boolean arrives, null included.
        val isGranted = isGranted as Boolean
        if (isGranted) {
            activity.showCustomToast(
                activity.binding.infoLayout,
                activity.getString(R.string.done),
                activity.getString(R.string.you_can_make_call_directly),
                R.drawable.ic_alert
            )
        } else {
            activity.showCustomToast(
                activity.binding.infoLayout,
                activity.getString(R.string.permission_denied), "", R.drawable.ic_alert
            )
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val result = task.getResult() as HttpsCallableResult
        val output = result.getData() as String?
        // Picks the first JSON object (with at most one nested level) out of the response text
        val jsonPattern: Pattern = Pattern.compile("\\{(?:[^{}]|\\{(?:[^{}])*\\})*\\}")
        if (output != null) {
            val jsonMatcher: Matcher = jsonPattern.matcher(output)
            // Only the first match is used: for the reply ok {"a":1} {"b":2}, just {"a":1} is
            // parsed and saved.
            if (jsonMatcher.find()) {
                val extractedJson: String = jsonMatcher.group()

                activity.saveFields(CloseableUtils.parse(extractedJson))
            }
        }

        // Runs whether the reply was null, had no match or was saved, so the spinner clears in
        // each of those cases.
        activity.binding.setLoading(false)
        activity.dismissDialog()
        return output
    }
}
