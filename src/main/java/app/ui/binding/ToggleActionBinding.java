/*
 * Binds the enabled flag to the action button. setEnabled records bit 0x1 and M records bit 0x2; H
 * takes and clears the pending bits under the lock, then sets the button's enabled state if either
 * bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.cybevel.ixdavan.R;

public final class ToggleActionBinding extends ActionListBinding {

    /**
     * Maps search_previous_panel to slot 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.search_previous_panel, 2);
    }

    /**
     * Starts at zero, so H changes nothing until setEnabled or M sets a bit.
     */
    public long dirtyFlags;

    @Override
    public final boolean S(int i, Object obj) {
        boolean variableSet = true;
        // Id 15 goes to setEnabled; a null Boolean throws on unboxing, and any other id returns
        // false.
        if (15 == i) {
            setEnabled((Boolean) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void H() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabled = this.enabled;

        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setEnabled(enabled);
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        P();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        w();
        P();
    }

    public ToggleActionBinding(View root, MaterialButton actionButton, RecyclerView itemList) {
        super(root
                , actionButton
                , itemList
        );
    }
}
