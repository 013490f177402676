/*
 * Applies the enabled flag to toggleButton. setEnabled stores it and sets bit 1, and M writes 2. H
 * takes and clears the bits under the lock and calls setEnabled on the button when either bit is
 * pending (mask 3).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ToggleButtonBindingImpl extends ToggleButtonBinding2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131296928, 2);
    }


    public long dirtyFlags;
    /**
     * Takes views already found and does not call M, so nothing is pending until setEnabled or M
     * runs.
     */
    public ToggleButtonBindingImpl(
            final View bindingRoot,
            final MaterialButton toggleButton,
            final RecyclerView itemList
    ) {
        super(bindingRoot, toggleButton, itemList);
    }

    @Override
    public final void H() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read after the bits are cleared; a setEnabled call that lands later sets bit 1 again, so
        // the next pass applies the newer value.
        final boolean enabled= this.enabled;

        if ((3 & dirtyFlags) != 0) {
            toggleButton.setEnabled(enabled);
        }
    }
    @Override
    public final boolean K() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void M() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        P();
    }
    @Override
    public final boolean S(
            final int variableId,
            final Object variable
    ) {
        boolean variableSet = true;
        switch (variableId) {
            case 15: {
                // Unboxing the cast value means a null variable throws NullPointerException before
                // setEnabled runs.
                setEnabled(((java.lang.Boolean) variable));
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public final void setEnabled(
            final boolean _enabled
    ) {
        this.enabled = _enabled;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        w();
        P();
    }

}
