// Stand-in for Firebase Auth's MultiFactorSession: a token for one enrolment or second-factor sign-in.
package com.google.firebase.auth;

public class MultiFactorSession {
    final FirebaseUser user;

    MultiFactorSession(FirebaseUser user) {
        this.user = user;
    }
}
