/*
 * Lets an initializer read and replace a data value under a suspend mutex. Each changed value is
 * written through DataStoreImpl before it is stored in the shared reference. Once the state flag
 * is set, every further update is refused.
 */
package app.data.initializer

import locking.SuspendMutex

class InitializerApi(
    val updater: SuspendMutex,
    val state: kotlin.jvm.internal.q_2,
    val reference: kotlin.jvm.internal.t_2<Any?>,
    val initializer: DataStoreImpl
) {

    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        updater.lock()

        try {
            // This is checked after taking the lock. Once state.a is true every call throws, and
            // the finally block still unlocks the mutex.
            if (state.a) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after " +
                    "initialization is complete."
                )
            }

            val current = reference.a
            val updated = transform(current)

            // Only a changed value is written and stored
            if (updated != reference.a) {
                // The write runs before the reference is updated, so if writeData throws,
                // reference.a keeps the old value.
                initializer.writeData(updated)
                reference.a = updated
            }

            return reference.a
        } finally {
            updater.unlock(null)
        }
    }
}
