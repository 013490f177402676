// Stand-in for Cloud Functions: runs the app's callables locally against the Firestore and Auth
// stand-ins. Any other callable (the AI one) answers that it is unavailable.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) instance = new FirebaseFunctions();
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
