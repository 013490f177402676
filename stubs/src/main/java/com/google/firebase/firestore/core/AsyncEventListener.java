// Stand-in for Firestore's internal AsyncEventListener: a listener that can be muted. The
// in-memory Firestore raises no events, so only the code's dispatcher reaches it.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.FirebaseFirestoreException;

public class AsyncEventListener<T> {
    public interface EventListener<T> {
        void onEvent(T value, FirebaseFirestoreException error);
    }

    private final EventListener<T> listener;
    private volatile boolean muted;

    public AsyncEventListener(EventListener<T> listener) {
        this.listener = listener;
    }

    public void mute() {
        muted = true;
    }

    public static void a(AsyncEventListener<Object> self, Object value, FirebaseFirestoreException error) {
        if (!self.muted) self.listener.onEvent(value, error);
    }
}
