// Stand-in for Firebase Auth's PhoneAuthCredential: a phone number and the code typed, unchecked.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String smsCode;

    PhoneAuthCredential(String phoneNumber, String smsCode) {
        super(PhoneAuthProvider.PROVIDER_ID, null, phoneNumber);
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
