/*
 * Shows the panel only while selected is true, and enables the confirm button only once the
 * pattern is long enough. S routes id 40 to selected (bit 1) and id 54 to setPattern (bit 4), and
 * accepts id 10 without storing it. M writes 8 for a full refresh. H takes and clears the bits,
 * then applies visibility under mask 9 (selected or full refresh) and the enabled state under mask
 * 0xc (pattern or full refresh).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import tech.cybevel.ixdavan.views.PatternView;

public class PatternInputBindingImpl extends PatternInputBinding {
    /**
     * Passed to O with a count of 3; it maps one view id to slot 2, which the constructor casts to
     * PatternView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131296860, 2);
    }

    public final ConstraintLayout rootLayout;


    /**
     * Every bit starts set; the M call at the end of the constructor replaces this with 8.
     */
    public long dirtyFlags = -1L;
    public PatternInputBindingImpl(
            final View bindingRoot
    ) {
        this(bindingRoot, androidx.databinding.e_2.O(bindingRoot, 3, viewIdMap));
    }

    private PatternInputBindingImpl(
            final View bindingRoot,
            final Object[] views
    ) {
        // Slot 1 becomes the confirm button and slot 2 the pattern view; slot 0 is kept below as
        // the root layout.
        super(bindingRoot, (MaterialButton) views[1], (PatternView) views[2]);
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        confirmButton.setTag(null);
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
        final String pattern= this.pattern;
        // Starts false, so a null pattern or one like "abc" (3 chars) leaves the button disabled,
        // while "abcd" (4 chars) enables it.
        boolean valid = false;
        final int selectedVisibility;

        if ((9 & dirtyFlags) != 0) {
            final boolean isSelected = androidx.databinding.e_2.Q(selected);
            if ((9 & dirtyFlags) != 0) {
                if (isSelected) {
                    // Bit 32 or 16 is set on the local copy only and is not read again.
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (isSelected) {
                // 0 is View.VISIBLE and 8 is View.GONE, so the whole root layout disappears when
                // not selected.
                selectedVisibility = 0;
            } else {
                selectedVisibility = 8;
            }
        } else {
            // Never applied, because the same 9 mask guards the visibility call.
            selectedVisibility = 0;
        }

        // the confirm button is enabled once the pattern has at least four characters
        if ((0xc & dirtyFlags) != 0 && pattern != null && pattern.length() >= 4) {
            valid = true;
        }

        if ((9 & dirtyFlags) != 0) {
            rootLayout.setVisibility(selectedVisibility);
        }
        // Outside the pattern or full-refresh bits the button keeps its current enabled state.
        if ((0xc & dirtyFlags) != 0) {
            confirmButton.setEnabled(valid);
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
            dirtyFlags = 8;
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
                // Stored directly rather than through a setter; bit 1 falls inside mask 9, so only
                // visibility is redone.
                selected = ((java.lang.Boolean) variable);
                synchronized(this) {
                    dirtyFlags |= 1L;
                }
                w();
                P();
                break;
            }
            case 54: {
                setPattern(((java.lang.String) variable));
                break;
            }
            case 10: {
                // accepted but not bound in this layout
                final Boolean hasErrors = ((java.lang.Boolean) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public final void setPattern(
            final String _pattern
    ) {
        this.pattern = _pattern;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        w();
        P();
    }

}
