// Stand-in for Firebase Auth's MultiFactorAssertion: the verified phone credential to enrol.
package com.google.firebase.auth;

public class MultiFactorAssertion {
    final PhoneAuthCredential credential;

    MultiFactorAssertion(PhoneAuthCredential credential) {
        this.credential = credential;
    }

    public String getFactorId() {
        return PhoneMultiFactorGenerator.FACTOR_ID;
    }
}
