// Stand-in for Firebase Auth's PhoneMultiFactorGenerator.
package com.google.firebase.auth;

public class PhoneMultiFactorGenerator {
    public static final String FACTOR_ID = "phone";

    public static MultiFactorAssertion getAssertion(PhoneAuthCredential credential) {
        return new MultiFactorAssertion(credential);
    }
}
