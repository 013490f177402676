// Stand-in for Firebase Auth's MultiFactorResolver: the hints and session of a pending sign-in.
package com.google.firebase.auth;

import java.util.List;

public class MultiFactorResolver {
    private final List<MultiFactorInfo> hints;
    private final MultiFactorSession session;

    MultiFactorResolver(List<MultiFactorInfo> hints, MultiFactorSession session) {
        this.hints = hints;
        this.session = session;
    }

    public List<MultiFactorInfo> getHints() {
        return hints;
    }

    public MultiFactorSession getSession() {
        return session;
    }
}
