// Stands in for FragmentTransition: a = its platform transition implementation.
package androidx.fragment.app;

public final class g0_2 {
    public static final FragmentTransitionImpl a = FragmentTransition.PLATFORM_IMPL;

    private g0_2() {
    }
}
