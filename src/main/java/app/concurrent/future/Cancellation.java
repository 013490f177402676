/*
 * Records how a future was cancelled: whether the cancelling call interrupted the running thread,
 * and an optional cause.
 */
package app.concurrent.future;

public final class Cancellation {
    public static Cancellation CANCELLED;
    public static Cancellation INTERRUPTED_CANCELLED;
    public final boolean wasInterrupted;
    public final Throwable cause;

    static {
        // When that flag is set the two shared instances are left null instead of being built with
        // no cause.
        if (AbstractFuture.generateCancellationCauses) {
            CANCELLED = null;
            INTERRUPTED_CANCELLED = null;
        } else {
            CANCELLED = new Cancellation(false, null);
            INTERRUPTED_CANCELLED = new Cancellation(true, null);
        }
    }

    public Cancellation(boolean z, Throwable th) {
        this.wasInterrupted = z;
        this.cause = th;
    }
}
