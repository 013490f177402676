package app.work

// The start/stop token of a work run (WorkManager's own class).
typealias Token = androidx.work.impl.StartStopToken
