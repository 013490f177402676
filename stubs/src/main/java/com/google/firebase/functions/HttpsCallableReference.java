// Stand-in for Cloud Functions' HttpsCallableReference: the callables the app calls, run in process.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    // Raw Task: the code's continuations on it are typed both Any and HttpsCallableResult.
    @SuppressWarnings("rawtypes")
    public Task call() {
        return call(null);
    }

    @SuppressWarnings("rawtypes")
    public Task call(Object data) {
        // The callable runs in process and the returned Task is already complete, where Firebase
        // sends the call to the backend; data that is not a Map is dropped for an empty map.
        try {
            return Tasks.forResult(new HttpsCallableResult(run(data instanceof Map ? (Map<?, ?>) data : Collections.emptyMap())));
        } catch (FirebaseException e) {
            // Errors arrive as a FirebaseException with the code name leading its message, not as
            // Firebase's FirebaseFunctionsException carrying a Code.
            return Tasks.forException(e);
        }
    }

    private Object run(Map<?, ?> data) throws FirebaseException {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String uid = FirebaseAuth.getInstance().getUid();
        switch (name) {
            case "clearNotesBackup":
                clear(db, uid, "notes");
                return null;
            case "clearSecretsBackup":
                clear(db, uid, "secrets");
                return null;
            case "resetAccount": {
                // Drops the account's second factors and records that 2FA is off.
                String userId = String.valueOf(data.get("userId"));
                FirebaseUser user = FirebaseAuth.getInstance().getUser(userId);
                if (user == null) throw new FirebaseException("NOT_FOUND: no such account");
                user.getMultiFactor().clear();
                db.collection("users").document(userId).set(Collections.singletonMap("enable2fa", false), SetOptions.merge());
                return "success";
            }
            case "processSharedUser": {
                // Lists the invited email under the document's shared_users, with the invitee's
                // profile when an account has that email.
                if (uid == null) throw new FirebaseException("UNAUTHENTICATED");
                String email = String.valueOf(data.get("inputEmail"));
                Map<String, Object> shared = new HashMap<>();
                shared.put("email", email);
                shared.put("created", new Date());
                for (DocumentSnapshot profile : db.collection("users").get().getResult().getDocuments()) {
                    if (email.equals(profile.getString("email"))) {
                        shared.put("name", profile.get("name"));
                        shared.put("profileImage", profile.get("profileImage"));
                    }
                }
                db.collection("users").document(uid).collection("ixdavan").document(String.valueOf(data.get("docId")))
                        .collection("shared_users").document(email).set(shared);
                Map<String, Object> result = new HashMap<>();
                result.put("success", true);
                result.put("email", email);
                return result;
            }
            default:
                throw new FirebaseException("UNAVAILABLE: the function " + name + " is not available");
        }
    }

    private static void clear(FirebaseFirestore db, String uid, String collection) throws FirebaseException {
        if (uid == null) throw new FirebaseException("UNAUTHENTICATED");
        CollectionReference backup = db.collection("users").document(uid).collection(collection);
        for (DocumentSnapshot snapshot : backup.get().getResult().getDocuments()) snapshot.getReference().delete();
    }
}
