// Stand-in for Firestore's internal util.Listener.
package com.google.firebase.firestore.util;

public interface Listener<T> {
    void onValue(T value);
}
