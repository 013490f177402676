package app.concurrent.future;

public final class Waiter {
    /**
     * Built without recording a thread, so SENTINEL never refers to one.
     */
    public static final Waiter SENTINEL = new Waiter(0);
    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter() {
        AbstractFuture.atomicHelper.lazySetThread(this, Thread.currentThread());
    }

    // Builds a waiter without recording the current thread.
    public Waiter(int i) {
    }
}
