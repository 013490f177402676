// Stands in for BackStackRecord (a fragment transaction on a FragmentManager): e = replace,
// h and j = remove, g(false) = commit; g/h are its back-stack flags and q.y(t, true) runs it now
// (commitNowAllowingStateLoss). Hands on to the manager's own transaction.
package androidx.fragment.app;

public class a_2 {
    public final FragmentTransaction t;
    public boolean g;
    public boolean h = true;
    public final Runner q = new Runner();

    public a_2(FragmentManager manager) {
        this.t = manager.beginTransaction();
    }

    public void e(Fragment fragment, int containerId) {
        t.replace(containerId, fragment);
    }

    public void h(Fragment fragment) {
        t.remove(fragment);
    }

    public void j(Fragment fragment) {
        t.remove(fragment);
    }

    public int g(boolean allowStateLoss) {
        return allowStateLoss ? t.commitAllowingStateLoss() : t.commit();
    }

    public static final class Runner {
        public void y(a_2 transaction, boolean allowStateLoss) {
            if (allowStateLoss) transaction.t.commitNowAllowingStateLoss();
            else transaction.t.commitNow();
        }
    }
}
