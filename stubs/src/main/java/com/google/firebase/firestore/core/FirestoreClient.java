// Stand-in for Firestore's internal FirestoreClient: only the steps the code's dispatchers name.
// The in-memory Firestore has no client, so none of these is reached from it.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.bundle.BundleReader;
import com.google.firebase.firestore.model.mutation.Mutation;
import java.util.List;

public class FirestoreClient {
    public static void c(FirestoreClient self, BundleReader reader, LoadBundleTask task) {
    }

    public static void e(FirestoreClient self, List<Mutation> mutations, TaskCompletionSource<Void> source) {
        if (source != null) source.trySetResult(null);
    }

    public static void i(FirestoreClient self, String queryName, TaskCompletionSource<Query> source) {
        if (source != null) source.trySetResult(null);
    }

    public static void m(String token) {
    }

    public static Object h(Task<?> task) {
        return task.getResult();
    }

    public static void f(TaskCompletionSource<?> source, Exception e) {
        source.trySetException(e);
    }
}
