package app.coroutines

/** A coroutine job, told of its completion through invokeOnCompletion. */
typealias JobBase = kotlinx.coroutines.Job
