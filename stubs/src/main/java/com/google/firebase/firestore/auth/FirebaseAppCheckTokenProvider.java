// Stand-in for Firestore's internal FirebaseAppCheckTokenProvider: the steps the code's dispatchers
// name. The in-memory Firestore needs no App Check token.
package com.google.firebase.firestore.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.inject.Provider;

public class FirebaseAppCheckTokenProvider {
    private Object appCheckProvider;

    public static void a(FirebaseAppCheckTokenProvider self, Provider<?> provider) {
        self.appCheckProvider = provider.get();
    }

    public static Object c(Task<?> task) {
        return task.isSuccessful() ? task.getResult() : null;
    }
}
