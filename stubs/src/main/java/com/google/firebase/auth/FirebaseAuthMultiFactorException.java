// Stand-in for Firebase Auth's FirebaseAuthMultiFactorException (the stand-in's sign-in never raises it).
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
