/*
 * Core state of a future, with value, a listener stack and a waiter stack, all changed through
 * atomicHelper. atomicHelper uses field updaters when they can be built and falls back to a
 * synchronized helper. getFutureValue encodes another Future's outcome as one non-null object.
 * complete unparks each waiting thread, then runs each listener on its executor in the order the
 * listeners were added.
 */
package app.concurrent.future;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import app.concurrent.AtomicOperations;

/** A future whose value, listeners and waiters are updated through atomicHelper. */
public abstract class AbstractFuture {
    /**
     * Read once at class load. When it is false, cancellations share Cancellation.CANCELLED
     * instead of building one with a cause.
     */
    public static final boolean generateCancellationCauses =
        Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
    /**
     * Stands for a null result, so a successful null still yields an object that can be stored.
     */
    public static final Object NULL = new Object();
    public static final AtomicOperations atomicHelper;

    public volatile Object value;
    public volatile Listener listeners;
    public volatile Waiter waiters;

    static {
        AtomicOperations helper;
        try {
            // Building an updater throws if a field is missing or not volatile. Any such failure
            // selects the locking helper below.
            helper = new AtomicHelper(
                AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
                AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
                AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Waiter.class, "waiters"),
                AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Listener.class, "listeners"),
                AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Object.class, "value"));
        } catch (Throwable t) {
            helper = new SynchronizedHelper();
        }
        atomicHelper = helper;
    }

    /** The value to store for a completed future: its result, or a failure or cancellation. */
    public static Object getFutureValue(Future future) {
        boolean wasCancelled = future.isCancelled();
        // With causes off, a cancelled future is not read at all.
        if (!generateCancellationCauses && wasCancelled) {
            return Cancellation.CANCELLED;
        }
        try {
            Object v = getUninterruptibly(future);
            // get returned normally although isCancelled was true. This is recorded as a
            // cancellation whose cause describes the mismatch.
            if (wasCancelled) {
                return new Cancellation(false, new IllegalArgumentException("get() did not throw CancellationException, despite reporting isCancelled() == true: " + future));
            }
            return v == null ? NULL : v;
        } catch (ExecutionException e) {
            // Unwraps the exception to the failure the task itself threw.
            return new FailureHolder(e.getCause());
        } catch (CancellationException e) {
            return new Cancellation(false, e);
        } catch (Throwable t) {
            // Any other throwable from get becomes a stored failure instead of escaping.
            return new FailureHolder(t);
        }
    }

    /**
     * Keeps waiting through interrupts. The finally block sets the interrupt flag again, so the
     * caller still sees it even when get throws.
     */
    private static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Wakes every waiting thread, then runs the listeners in the order they were added. */
    public static void complete(AbstractFuture future) {
        Waiter head;
        do {
            head = future.waiters;
        } while (!atomicHelper.casWaiters(future, head, Waiter.SENTINEL));
        for (Waiter w = head; w != null; w = w.next) {
            Thread thread = w.thread;
            if (thread != null) {
                // Clears the thread before unparking, which marks this waiter as released.
                w.thread = null;
                LockSupport.unpark(thread);
            }
        }
        Listener stack;
        do {
            stack = future.listeners;
        } while (!atomicHelper.casListeners(future, stack, Listener.TOMBSTONE));
        // Listeners are pushed on top, so the stack is newest first. Reversing it in place
        // restores the order they were added: A, B, C gives the stack C, B, A and the run order A,
        // B, C.
        Listener reversed = null;
        while (stack != null) {
            Listener next = stack.next;
            stack.next = reversed;
            reversed = stack;
            stack = next;
        }
        for (Listener l = reversed; l != null; l = l.next) {
            try {
                l.executor.execute(l.task);
            } catch (RuntimeException e) {
                // A listener that can't be run is skipped, as the others still must run.
            }
        }
    }
}
