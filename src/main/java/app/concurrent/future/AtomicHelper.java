/*
 * Lock-free implementation of the future's atomic operations, backed by five field updaters that
 * the caller supplies already bound to the waiter's thread and next fields and the future's
 * waiters, listeners and value fields. Each compare-and-set method keeps retrying compareAndSet
 * while the field still holds the expected reference, so it returns false only once another thread
 * has really changed the field. The two lazy setters use ordered writes without a full barrier.
 */
package app.concurrent.future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.concurrent.AtomicOperations;

public final class AtomicHelper extends AtomicOperations {
    public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
    public final AtomicReferenceFieldUpdater<AbstractFuture, Waiter> waitersUpdater;
    public final AtomicReferenceFieldUpdater<AbstractFuture, Listener> listenersUpdater;
    public final AtomicReferenceFieldUpdater<AbstractFuture, Object> valueUpdater;

    /**
     * Arguments must come in the field order thread, next, waiters, listeners, value; swapping two
     * of the same type would quietly point an operation at the wrong field.
     */
    public AtomicHelper(AtomicReferenceFieldUpdater<Waiter, Thread> atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater<Waiter, Waiter> atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater<AbstractFuture, Waiter> atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater<AbstractFuture, Listener> atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater<AbstractFuture, Object> atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.waitersUpdater = atomicReferenceFieldUpdater3;
        this.listenersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final boolean casListeners(AbstractFuture abstractFuture, Listener listener, Listener listener2) {
        boolean z;
        do {
            AtomicReferenceFieldUpdater<AbstractFuture, Listener> atomicReferenceFieldUpdater = this.listenersUpdater;
            // Success means the listeners field held exactly this reference and now holds the new
            // one.
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, listener, listener2)) {
                return true;
            }
            // compareAndSet can fail even when the field matched, so the field is re-read: an
            // unchanged reference loops for another try, a different one means the swap truly lost
            // and false is returned.
            if (atomicReferenceFieldUpdater.get(abstractFuture) != listener) {
                z = false;
                continue;
            } else {
                z = true;
                continue;
            }
        } while (z);
        return false;
    }

    @Override
    public final boolean casValue(AbstractFuture abstractFuture, Object obj, Object obj2) {
        boolean z;
        do {
            AtomicReferenceFieldUpdater<AbstractFuture, Object> atomicReferenceFieldUpdater = this.valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, obj, obj2)) {
                return true;
            }
            if (atomicReferenceFieldUpdater.get(abstractFuture) != obj) {
                z = false;
                continue;
            } else {
                z = true;
                continue;
            }
        } while (z);
        return false;
    }

    @Override
    public final boolean casWaiters(AbstractFuture abstractFuture, Waiter waiter, Waiter waiter2) {
        boolean z;
        do {
            AtomicReferenceFieldUpdater<AbstractFuture, Waiter> atomicReferenceFieldUpdater = this.waitersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, waiter, waiter2)) {
                return true;
            }
            if (atomicReferenceFieldUpdater.get(abstractFuture) != waiter) {
                z = false;
                continue;
            } else {
                z = true;
                continue;
            }
        } while (z);
        return false;
    }

    @Override
    public final void lazySetNext(Waiter waiter, Waiter waiter2) {
        // lazySet gives an ordered store that may become visible to other threads later than a
        // volatile write would.
        this.nextUpdater.lazySet(waiter, waiter2);
    }

    @Override
    public final void lazySetThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }
}
