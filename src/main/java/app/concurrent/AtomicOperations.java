/*
 * Compare-and-set and lazy writes on AbstractFuture's value, listeners and waiters fields and on a
 * Waiter's next and thread links. AbstractFuture picks one implementation in its static
 * initialiser.
 */
package app.concurrent;

import app.concurrent.future.AbstractFuture;
import app.concurrent.future.Listener;
import app.concurrent.future.Waiter;

/** The atomic updates of a future's value, listener stack and waiter stack. */
public abstract class AtomicOperations {
    /**
     * Each cas method sets the field to its last argument only if the field still holds the
     * argument before it, and reports whether it did.
     */
    public abstract boolean casListeners(AbstractFuture abstractFuture, Listener listener, Listener listener2);

    public abstract boolean casValue(AbstractFuture abstractFuture, Object obj, Object obj2);

    public abstract boolean casWaiters(AbstractFuture abstractFuture, Waiter waiter, Waiter waiter2);

    public abstract void lazySetNext(Waiter waiter, Waiter waiter2);

    public abstract void lazySetThread(Waiter waiter, Thread thread);
}
