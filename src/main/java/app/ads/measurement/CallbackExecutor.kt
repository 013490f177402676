package app.ads.measurement

import java.util.concurrent.Executor

/** Runs each callback at once on the thread that delivers it. */
class CallbackExecutor(private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
