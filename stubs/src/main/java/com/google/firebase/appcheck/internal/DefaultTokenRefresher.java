// Stand-in for App Check's internal DefaultTokenRefresher: the failure step the code's listener names.
package com.google.firebase.appcheck.internal;

public class DefaultTokenRefresher {
    private long delayMillis = 30000;

    public static void a(DefaultTokenRefresher self, Exception e) {
        self.delayMillis = Math.min(self.delayMillis * 2, 960000);
    }
}
