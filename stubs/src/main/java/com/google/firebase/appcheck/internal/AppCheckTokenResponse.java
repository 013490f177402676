// Stand-in for App Check's internal AppCheckTokenResponse.
package com.google.firebase.appcheck.internal;

public class AppCheckTokenResponse {
    private final String token;

    public AppCheckTokenResponse(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
