/*
 * Binds a layout whose only tracked view is a FrameLayout and which has no variables. The
 * constructor requests one view slot, takes slot 0 as container and calls M(), so dirtyFlags is 1
 * until the first H() clears it; K() then reports false.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

public class ContainerBinding extends androidx.databinding.e_2 {

    public static final int NO_ID = 0;

    public final FrameLayout container;

    public long dirtyFlags;

    public ContainerBinding(View view) {
        this(view, androidx.databinding.e_2.O(view, 1, null));
    }

    private ContainerBinding(View view, Object[] bindings) {
        super(0, view, null);
        // Every bit set at first; M() at the end of construction replaces this with 1.
        this.dirtyFlags = -1;
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        R(view);
        M();
    }

    @Override
    public void H() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean K() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void M() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        P();
    }

    @Override
    public boolean S(int variableId, Object variable) {
        // Accepts every variable id and discards the value, so callers always see success.
        return true;
    }

    public static ContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.list_item_progress, parent, attachToParent, null);
    }
}
