// Stands in for a generated data binding class (obfuscated name L7.f2_2) that no layout of this
// build maps: s is its dirty-flag field; P() (inherited) requests a rebind. The dispatching holder's
// v() marks its bit 8 dirty and rebinds. Not identified further.
package L7;

import android.view.View;

public abstract class f2_2 extends androidx.databinding.e_2 {
    /** mDirtyFlags. */
    public long s;

    protected f2_2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
