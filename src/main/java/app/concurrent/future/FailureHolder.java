/*
 * Wraps the Throwable that a future failed with.
 */
package app.concurrent.future;

import java.util.Objects;

public final class FailureHolder {
    /**
     * Shared holder whose FutureFailure uses mode 0 in fillInStackTrace.
     */
    public static final FailureHolder FAILURE = new FailureHolder(new FutureFailure("Failure occurred while trying to finish a future.", 0));
    public final Throwable exception;

    public FailureHolder(Throwable th) {
        boolean z = AbstractFuture.generateCancellationCauses;
        // A null Throwable throws NullPointerException here.
        Objects.requireNonNull(th);
        this.exception = th;
    }
}
