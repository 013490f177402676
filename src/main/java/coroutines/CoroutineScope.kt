package coroutines

// The scope a data update runs in: the coroutines library's.
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
