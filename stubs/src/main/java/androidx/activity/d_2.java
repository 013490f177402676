// Stands in for ComponentActivity's fallback back action (the Runnable it gives its
// OnBackPressedDispatcher): with no callback enabled, the activity finishes.
package androidx.activity;

public final class d_2 implements Runnable {
    public final ComponentActivity a;
    public final int b;

    public d_2(ComponentActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void run() {
        a.finishAfterTransition();
    }
}
