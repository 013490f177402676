// Stand-in for Firebase Auth's FirebaseAuthMultiFactorException: raised by the stand-in's sign-in for an account with a second factor.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthMultiFactorException extends FirebaseException {
    private final MultiFactorResolver resolver;

    public FirebaseAuthMultiFactorException(String message, MultiFactorResolver resolver) {
        super(message);
        this.resolver = resolver;
    }

    public MultiFactorResolver getResolver() {
        return resolver;
    }
}
