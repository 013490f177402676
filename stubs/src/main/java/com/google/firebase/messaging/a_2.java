// Stands in for com.google.firebase.messaging.FcmBroadcastProcessor's private task lambdas
// (obfuscated names): c is startMessagingService's fallback (403 when the service can't start in
// the background), d bindToMessagingService's (-1, the result is not awaited).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public final class a_2 {
    private a_2() {}

    public static Integer c(Task<?> task) {
        return 403;
    }

    public static Integer d(Task<?> task) {
        return -1;
    }
}
