// Stands in for BackStackRecord (a fragment transaction on a FragmentManager): e = replace,
// h and j = remove, d = doAddOp (op 1 add, else replace), c = addToBackStack(null), g(false) = commit; g/h are its back-stack flags and q.y(t, true) runs it now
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

    public void d(int containerId, Fragment fragment, String tag, int op) {
        if (op == 1) t.add(containerId, fragment, tag);
        else t.replace(containerId, fragment, tag);
    }

    public void c() {
        t.addToBackStack(null);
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
