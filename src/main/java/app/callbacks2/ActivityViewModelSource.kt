/*
 * Supplies one of several activity-owned objects on demand, chosen by action, so one class can act
 * as many lazy providers. The listed groups return the activity's default view-model factory,
 * store or creation extras. Action 8 builds a SavedStateViewModelFactory from the intent extras,
 * 10 a FullyDrawnReporter, 11 an OnBackPressedDispatcher, and 9 reports the activity fully drawn.
 */
package app.callbacks2

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory

class ActivityViewModelSource(val receiver: ComponentActivity, val action: Int) : d6.a_2 {

    /**
     * Unlisted actions, such as 29 or -1, fall back to the creation extras, the same result as the
     * 4, 7, 14 group.
     */
    override fun invoke(): Any? = when (action) {
        9 -> receiver.reportFullyDrawn()
        0, 1 -> receiver
        2, 5, 12, 15, 18, 21, 24, 27 ->
            receiver.defaultViewModelProviderFactory
        3, 6, 13, 16, 19, 22, 25, 28 ->
            receiver.viewModelStore
        4, 7, 14, 17, 20, 23, 26 ->
            receiver.defaultViewModelCreationExtras
        8 -> {
            val context = receiver
            SavedStateViewModelFactory(context.application, context, context.intent?.extras)
        }
        10 -> {
            val context = receiver
            FullyDrawnReporter(
                androidx.core.content.ContextCompat.getMainExecutor(context),
                { ActivityViewModelSource(context, 9).invoke() }
            )
        }
        11 -> {
            val dispatcher = OnBackPressedDispatcher(androidx.activity.d_2(receiver, 1))
            // On API 33+ the dispatcher is hooked to the back invoker on the main thread
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // Already on main thread — register directly
                    dispatcher.setOnBackInvokedDispatcher(receiver.onBackInvokedDispatcher)
                } else {
                    // Posting delays the hookup until the main looper runs it, so off the main
                    // thread the dispatcher is returned before it is connected.
                    Handler(Looper.getMainLooper()).post {
                        dispatcher.setOnBackInvokedDispatcher(receiver.onBackInvokedDispatcher)
                    }
                }
            }
            dispatcher
        }
        else -> receiver.defaultViewModelCreationExtras
    }
}
