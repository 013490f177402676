// Stands in for FragmentManager's MenuProvider: a = the manager whose fragments are told of the
// menu.
package androidx.fragment.app;

public class N_2 {
    public final V_2 a;

    public N_2(V_2 manager) {
        this.a = manager;
    }
}
