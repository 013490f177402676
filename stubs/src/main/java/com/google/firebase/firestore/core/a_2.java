// Stand-in for an obfuscated Firestore runnable: kind 7 runs the wrapped runnable.
package com.google.firebase.firestore.core;

public class a_2 implements Runnable {
    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Runnable) target).run();
    }
}
