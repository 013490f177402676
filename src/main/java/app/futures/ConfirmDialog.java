package app.futures;

import com.google.common.util.concurrent.ForwardingListenableFuture;

import app.async.TagInsertionAdapter;

/** Futures as ShapeFactory makes them. */
public final class ConfirmDialog {
    private ConfirmDialog() {
    }

    /** A future already done with value (an ImmediateResult). */
    public static TagInsertionAdapter immediate(Object value) {
        return new Done(new ImmediateResult(value, 0));
    }

    private static final class Done extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object>
            implements TagInsertionAdapter {
        Done(ImmediateResult delegate) {
            super(delegate);
        }
    }
}
