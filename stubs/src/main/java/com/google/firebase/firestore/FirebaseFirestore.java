// Stand-in for Cloud Firestore: an in-memory store of documents keyed by path, with the reads,
// writes, queries and batches the code uses; every call completes at once.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private Object application;
    // Document path ("users/u1/notes/n1") to its fields. Stored maps are never changed in place.
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        Object app = application();
        if (instance == null || instance.application != app) {
            instance = new FirebaseFirestore();
            instance.application = app;
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    // The running Application: a new one (a new process, or a new test) starts from an empty state.
    private static Object application() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
