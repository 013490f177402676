// Stands in for FragmentStateManager: c = the fragment it manages.
package androidx.fragment.app;

public class s0_2 {
    public final Fragment c;

    public s0_2(Fragment fragment) {
        this.c = fragment;
    }
}
