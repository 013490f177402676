// Stand-in for Firebase Auth: signs in whatever account the credential names, with no check and no
// network; accounts and the signed-in user live in memory for the process.
package com.google.firebase.auth;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;
    private Object application;
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        Object app = application();
        if (instance == null || instance.application != app) {
            instance = new FirebaseAuth();
            instance.application = app;
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    // Raw Task: the code's listeners on it are typed Any.
    @SuppressWarnings("rawtypes")
    public Task signInWithCredential(AuthCredential credential) {
        FirebaseUser user = userFor(credential);
        // An account with an enrolled second factor needs it: the sign-in waits on the resolver.
        List<MultiFactorInfo> factors = user.getMultiFactor().getEnrolledFactors();
        if (credential.phoneNumber == null && !factors.isEmpty()) {
            return Tasks.forException(new FirebaseAuthMultiFactorException("Second factor required",
                    new MultiFactorResolver(factors, new MultiFactorSession(user))));
        }
        return completeSignIn(user);
    }

    // Signs the account in (MultiFactorResolver calls this once the second factor is given).
    @SuppressWarnings("rawtypes")
    Task completeSignIn(FirebaseUser user) {
        currentUser = user;
        notifyListeners();
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    // The account with this uid, if it ever signed in (used by the Functions stand-in).
    public synchronized FirebaseUser getUser(String uid) {
        return users.get(uid);
    }

    private synchronized FirebaseUser userFor(AuthCredential credential) {
        String uid;
        String email = null;
        String name = null;
        Uri photo = null;
        String phone = credential.phoneNumber;
        if (phone != null) {
            uid = "phone-" + phone.replaceAll("[^0-9]", "");
        } else {
            String token = credential.token == null ? "" : credential.token;
            uid = token;
            // A Google ID token is a JWT: its payload names the account (the signature is not checked).
            String[] parts = token.split("\\.");
            if (parts.length == 3) {
                try {
                    JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
                    uid = claims.optString("sub", token);
                    email = claims.optString("email", null);
                    name = claims.optString("name", null);
                    String picture = claims.optString("picture", null);
                    photo = picture == null ? null : Uri.parse(picture);
                } catch (Exception ignored) {
                }
            }
        }
        FirebaseUser user = users.get(uid);
        if (user == null) {
            user = new FirebaseUser(uid, email, name, photo, phone);
            users.put(uid, user);
        }
        return user;
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            post(() -> listener.onAuthStateChanged(this));
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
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
