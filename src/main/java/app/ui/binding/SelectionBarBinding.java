/*
 * Mirrors SearchBarBinding on top of DualListBindingBase. setChecked stores the checked flag and
 * sets bit 1, and M sets bit 2. H clears the bits under the lock and enables or disables the
 * inherited button from checked whenever either bit was set. Variable id 15 is routed to
 * setChecked, and other ids return false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class SelectionBarBinding extends DualListBindingBase {
    public static final SparseIntArray VIEW_ID_INDEX;
    public long mDirtyFlags;

    static {
        (VIEW_ID_INDEX = new SparseIntArray()).put(2131296656, 2);
        SelectionBarBinding.VIEW_ID_INDEX.put(2131296928, 3);
    }

    /**
     * Passes its views straight to the base constructor and does not call M, so mDirtyFlags stays
     * 0 until a setter or M runs.
     */
    public SelectionBarBinding(final View container, final MaterialButton selectionBar, final RecyclerView bindingComponent, final RecyclerView selectionProgressBar) {
        super(container, selectionBar, bindingComponent, selectionProgressBar);
    }

    @Override
    public final void H() {
        long mDirtyFlags = 0L;

        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean checked = this.checked;

        if ((0x3L & mDirtyFlags) != 0L) {
            this.button.setEnabled(checked);
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        P();
    }

    @Override
    public final boolean S(final int n, final Object o) {
        final boolean b = true;

        if (15 == n) {
            this.setChecked((Boolean)o);

            return b;
        }

        return false;
    }

    @Override
    public final void setChecked(final boolean checked) {
        this.checked = checked;

        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        w();
        P();
    }
}
