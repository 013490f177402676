package app.category

import com.google.android.gms.tasks.OnSuccessListener
import tech.cybevel.ixdavan.ui.main.MainActivity

/**
 * Hands a task result (kind 4, the document scanner's intent) or a job's completion (kind 5, the
 * premium check before the camera scanner) to MainActivityCallback of the same kind.
 */
class MainResultCallback(activity: MainActivity, kind: Int) : OnSuccessListener<Any?>, (Throwable?) -> Unit {
    private val callback = MainActivityCallback(activity, kind)

    override fun onSuccess(result: Any?) = callback(result)

    override fun invoke(cause: Throwable?) = callback(cause)
}
