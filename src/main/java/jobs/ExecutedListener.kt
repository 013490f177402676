package jobs

/** Told when a work spec has executed, and whether it needs rescheduling (WorkManager's ExecutionListener). */
typealias ExecutedListener = androidx.work.impl.ExecutionListener
