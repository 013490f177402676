// Stands in for com.google.firebase.sessions.SessionEvent (an internal Kotlin class) where the
// merged dispatcher names it: a is the served session event.
package com.google.firebase.sessions;

public final class b_2 {
    public final SessionEvent a;

    public b_2(SessionEvent a) {
        this.a = a;
    }
}
