// Stand-in for App Check's internal DefaultFirebaseAppCheck, with the steps the code's dispatchers name.
package com.google.firebase.appcheck.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.AppCheckProviderFactory;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.FirebaseAppCheck;

public class DefaultFirebaseAppCheck extends FirebaseAppCheck {
    private AppCheckProviderFactory factory;
    private AppCheckToken cachedToken;

    @Override
    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        // Only stores the factory here; App Check builds its provider from it.
        this.factory = factory;
    }

    public static Object b(Task<?> task) {
        return task.isSuccessful() ? task.getResult() : null;
    }

    public static Task<Void> c(DefaultFirebaseAppCheck self, AppCheckToken token) {
        self.cachedToken = token;
        return Tasks.forResult(null);
    }

    public static Object f(Task<?> task) {
        return task.isSuccessful() ? task.getResult() : null;
    }
}
