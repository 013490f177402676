package app.util

import app.adapter2.WorkLauncher
import app.work.Token
import torvetra.DiskCacheWrapper

/** Kind 14: a work run that ran too long is stopped through its tracker's launcher. */
class ScheduledRunnable(private val kind: Int, private val owner: Any?, private val token: Any?) : Runnable {
    override fun run() {
        ((owner as DiskCacheWrapper).cipher as WorkLauncher).stopWork(token as Token)
    }
}
