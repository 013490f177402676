// Stands in for CallbackToFutureAdapter.Completer: a() sets the value and b() the failure of
// the future it completes (a ResolvableFuture).
package androidx.concurrent.futures;

public class j_2 {
    public final ResolvableFuture<Object> future = ResolvableFuture.create();

    public boolean a(Object value) {
        return future.set(value);
    }

    public boolean b(Throwable t) {
        return future.setException(t);
    }
}
