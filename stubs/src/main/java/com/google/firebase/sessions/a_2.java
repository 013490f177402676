// Stands in for com.google.firebase.sessions.EventGDTLogger (an internal Kotlin class) as the
// merged dispatcher uses it: a(logger, event) is its encode transformer, the session event as the
// served SESSION_EVENT_ENCODER writes it, in UTF-8 bytes
// (its debug log line is left out).
package com.google.firebase.sessions;

import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static byte[] a(a_2 logger, b_2 event) {
        String json = SessionEvents.INSTANCE.getSESSION_EVENT_ENCODER$com_google_firebase_firebase_sessions().encode(event.a);
        return json.getBytes(StandardCharsets.UTF_8);
    }
}
