package app.scheduling

import android.os.Handler
import android.os.Looper
import androidx.work.RunnableScheduler

// Schedules delayed work runs on a handler (the main looper's by default).
class HandlerScheduler @JvmOverloads constructor(
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
) : RunnableScheduler {
    override fun scheduleWithDelay(delayInMillis: Long, runnable: Runnable) {
        handler.postDelayed(runnable, delayInMillis)
    }

    override fun cancel(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
