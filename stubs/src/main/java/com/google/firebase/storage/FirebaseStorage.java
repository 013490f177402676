// Stand-in for Firebase Cloud Storage: the bucket is a folder under the app's files dir.
package com.google.firebase.storage;

import android.content.Context;
import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private final Context context;
    final File root;

    private FirebaseStorage(Context context) {
        this.context = context;
        this.root = new File(context.getFilesDir(), "firebase-storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        Context context = application();
        if (instance == null || instance.context != context) instance = new FirebaseStorage(context);
        return instance;
    }

    // The running Application: a new one (a new process, or a new test) has its own files dir.
    static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
