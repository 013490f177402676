/*
 * Gives the coroutine Mutex the lock name its callers use.
 */
package app.sync

typealias SuspendLock = kotlinx.coroutines.sync.Mutex
