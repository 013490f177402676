// Stand-in for Firebase App Check: keeps the installed provider factory; nothing is attested.
package com.google.firebase.appcheck;

import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;

public abstract class FirebaseAppCheck {
    private static FirebaseAppCheck instance;

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) instance = new DefaultFirebaseAppCheck();
        return instance;
    }

    public abstract void installAppCheckProviderFactory(AppCheckProviderFactory factory);
}
