// Stands in for CallbackToFutureAdapter.Resolver: n() is attachCompleter.
package androidx.concurrent.futures;

public interface k_2 {
    Object n(j_2 completer);
}
