/*
 * Lock-based version of the same atomic operations: each compare-and-set holds the future's
 * monitor while it compares the field by reference and writes the new value only on a match, and
 * the lazy setters are plain writes to the waiter's volatile fields.
 */
package app.concurrent.future;

import app.concurrent.AtomicOperations;

public final class SynchronizedHelper extends AtomicOperations {
    public SynchronizedHelper() {
    }

    @Override
    public final boolean casListeners(AbstractFuture abstractFuture, Listener listener, Listener listener2) {
        // The check and the write are atomic only against other code that also synchronizes on
        // this future.
        synchronized (abstractFuture) {
            if (abstractFuture.listeners != listener) {
                return false;
            }
            abstractFuture.listeners = listener2;
            return true;
        }
    }

    @Override
    public final boolean casValue(AbstractFuture abstractFuture, Object obj, Object obj2) {
        synchronized (abstractFuture) {
            if (abstractFuture.value != obj) {
                return false;
            }
            abstractFuture.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(AbstractFuture abstractFuture, Waiter waiter, Waiter waiter2) {
        synchronized (abstractFuture) {
            if (abstractFuture.waiters != waiter) {
                return false;
            }
            abstractFuture.waiters = waiter2;
            return true;
        }
    }

    @Override
    public final void lazySetNext(Waiter waiter, Waiter waiter2) {
        // Assigning the volatile field is at least as strong as the ordered store the
        // updater-based helper uses.
        waiter.next = waiter2;
    }

    @Override
    public final void lazySetThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
