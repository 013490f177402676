// Stand-in for Firestore's internal FirebaseAuthCredentialsProvider: the steps the code's dispatchers
// name. The in-memory Firestore needs no credentials.
package com.google.firebase.firestore.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.inject.Provider;

public class FirebaseAuthCredentialsProvider {
    private Object authProvider;

    public static Object a(FirebaseAuthCredentialsProvider self, int counter, Task<?> task) {
        return task.isSuccessful() ? task.getResult() : null;
    }

    public static void b(FirebaseAuthCredentialsProvider self, Provider<?> provider) {
        self.authProvider = provider.get();
    }
}
