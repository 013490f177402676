/*
 * Throwable used for future failures, with a message fixed at construction and a mode that picks
 * one of three fillInStackTrace variants.
 */
package app.concurrent.future;

public final class FutureFailure extends Throwable {
    /**
     * Modes 0 and 1 select the first two variants; any other value, negative included, selects the
     * third.
     */
    public final int mode;

    public FutureFailure(String str, int i) {
        super(str);
        this.mode = i;
    }

    // Returns without capturing a stack trace; the mode selects which variant runs.
    @Override
    public final Throwable fillInStackTrace() {
        switch (this.mode) {
            case 0:
                return syncSelfFirst();
            case 1:
                return syncSelfSecond();
            default:
                return syncSelfThird();
        }
    }

    /**
     * Each variant locks this object and hands it back unchanged.
     */
    private final synchronized Throwable syncSelfFirst() {
        return this;
    }

    private final synchronized Throwable syncSelfSecond() {
        return this;
    }

    private final synchronized Throwable syncSelfThird() {
        return this;
    }
}
