// Stand-in for Firebase Auth's MultiFactorResolver: the hints and session of a pending sign-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import java.util.List;

public class MultiFactorResolver {
    private final List<MultiFactorInfo> hints;
    private final MultiFactorSession session;

    MultiFactorResolver(List<MultiFactorInfo> hints, MultiFactorSession session) {
        this.hints = hints;
        this.session = session;
    }

    public List<MultiFactorInfo> getHints() {
        return hints;
    }

    public MultiFactorSession getSession() {
        return session;
    }

    // Finishes the pending sign-in when the assertion's phone is one of the enrolled factors.
    @SuppressWarnings("rawtypes")
    public Task resolveSignIn(MultiFactorAssertion assertion) {
        for (MultiFactorInfo hint : hints) {
            if (hint instanceof PhoneMultiFactorInfo
                    && ((PhoneMultiFactorInfo) hint).getPhoneNumber().equals(assertion.credential.phoneNumber)) {
                return FirebaseAuth.getInstance().completeSignIn(session.user);
            }
        }
        return Tasks.forException(new FirebaseException("INVALID_VERIFICATION_CODE"));
    }
}
