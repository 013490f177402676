package locking

/** A lock that suspends rather than blocks while waiting: the coroutines Mutex. */
typealias SuspendMutex = kotlinx.coroutines.sync.Mutex
