/*
 * Shows or hides the whole root layout according to selected. S with id 40 stores the value and
 * sets bit 1, and M writes 2 for a full refresh. H takes and clears the bits under the lock and
 * applies visibility when either bit is pending (mask 3).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public class SelectableCardBindingImpl extends SelectableCardBinding {
    /**
     * Two view ids map to slots 1 and 2; the constructor passes views[2] as primaryCard and
     * views[1] as secondaryCard, so the slot order is reversed from the parameter order.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131296868, 1);
        viewIdMap.put(2131296859, 2);
    }

    public final ConstraintLayout rootLayout;


    /**
     * Every bit starts set; the M call in the constructor replaces this with 2.
     */
    public long dirtyFlags = -1L;
    public SelectableCardBindingImpl(
            final View bindingRoot
    ) {
        this(bindingRoot, androidx.databinding.e_2.O(bindingRoot, 3, viewIdMap));
    }

    private SelectableCardBindingImpl(
            final View bindingRoot,
            final Object[] views
    ) {
        super(bindingRoot, (MaterialCardView) views[2], (MaterialCardView) views[1]);
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        R(bindingRoot);
        M();
    }

    @Override
    public final void H() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final Boolean selected= this.selected;
        // Defaults to 0 (View.VISIBLE) and becomes 8 (View.GONE) only when not selected; with
        // selected false, the layout is set to 8.
        int selectedVisibility = 0;

        if ((dirtyFlags & 3) != 0) {
            final boolean isSelected = androidx.databinding.e_2.Q(selected);
            if ((dirtyFlags & 3) != 0) {
                if (isSelected) {
                    // Bit 8 or 4 goes on the local copy only and is not read again.
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            if (!isSelected) {
                selectedVisibility = 8;
            }
        }

        // With neither bit pending, visibility is left as it is.
        if ((3 & dirtyFlags) != 0) {
            rootLayout.setVisibility(selectedVisibility);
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
            case 40: {
                selected = ((java.lang.Boolean) variable);
                synchronized(this) {
                    dirtyFlags |= 1L;
                }
                w();
                P();
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

}
