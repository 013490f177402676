/*
 * Concrete form of ItemButtonBinding with no variables to bind: H only clears the pending bit, K
 * reports it, M sets it to 1 and calls P, and S accepts any variable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class ItemButtonBindingImpl extends ItemButtonBinding {
    /**
     * Maps two view ids to slots 1 and 2; the map is filled once, when the class loads.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131296977, 1);
        viewIdMap.put(2131297066, 2);
    }

    public long dirtyFlags;
    /**
     * Takes views that are already found and does not call M, so dirtyFlags stays 0 until M runs.
     */
    public ItemButtonBindingImpl(
            final View bindingRoot,
            final MaterialButton actionButton,
            final TextView labelText
    ) {
        super(bindingRoot, actionButton, labelText);
    }

    @Override
    public final void H() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        P();
    }
    /**
     * Returns true for every id and ignores the value, so callers see any variable as accepted.
     */
    @Override
    public final boolean S(
            final int variableId,
            final Object variable
    ) {
        return true;
    }

}
