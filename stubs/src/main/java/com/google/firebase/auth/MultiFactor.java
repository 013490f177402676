// Stand-in for Firebase Auth's MultiFactor: the user's enrolled second factors, kept in memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MultiFactor {
    private final FirebaseUser user;
    private final List<MultiFactorInfo> enrolled = new ArrayList<>();

    MultiFactor(FirebaseUser user) {
        this.user = user;
    }

    public List<MultiFactorInfo> getEnrolledFactors() {
        return new ArrayList<>(enrolled);
    }

    public Task<MultiFactorSession> getSession() {
        return Tasks.forResult(new MultiFactorSession(user));
    }

    public Task<Void> enroll(MultiFactorAssertion assertion, String displayName) {
        // Unlike Firebase, enrolling checks no verification code: any assertion succeeds and is
        // stored under a new random uid.
        enrolled.add(new PhoneMultiFactorInfo(UUID.randomUUID().toString(), displayName, assertion.credential.phoneNumber));
        return Tasks.forResult(null);
    }

    public Task<Void> unenroll(MultiFactorInfo factorInfo) {
        enrolled.remove(factorInfo);
        return Tasks.forResult(null);
    }

    // The resetAccount callable (FirebaseFunctions stand-in) drops every second factor.
    public void clear() {
        enrolled.clear();
    }
}
