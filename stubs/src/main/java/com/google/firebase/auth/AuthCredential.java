// Stand-in for Firebase Auth's AuthCredential: carries the account the caller gives, unchecked.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String token;
    final String phoneNumber;

    AuthCredential(String provider, String token, String phoneNumber) {
        this.provider = provider;
        this.token = token;
        this.phoneNumber = phoneNumber;
    }

    public String getProvider() {
        return provider;
    }
}
