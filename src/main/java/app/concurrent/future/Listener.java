package app.concurrent.future;

import java.util.concurrent.Executor;

/** A listener of a future, run on its executor once the future completes; listeners form a stack. */
public final class Listener {
    public static final Listener TOMBSTONE = new Listener(null, null);
    public final Runnable task;
    public final Executor executor;
    public Listener next;

    public Listener(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
