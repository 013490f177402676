package app.scheduling

import app.context.TransportTarget

/** Schedules the upload of a transport's events. */
interface WorkScheduler {
    fun schedule(context: TransportTarget, attemptNumber: Int, force: Boolean)
}

/** Schedules again every transport that still has stored events. */
class EventRescheduler(@JvmField val eventStore: Any?, @JvmField val workScheduler: WorkScheduler)

/** Uploads the store's metrics and clears what was sent. */
class MetricsUploader(@JvmField val eventStore: Any?)
