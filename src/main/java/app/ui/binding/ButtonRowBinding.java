/*
 * Shows or hides a row's root layout from a nullable checked flag held in ToggleButtonBinding.
 * setVariable with index 40 stores the flag and sets dirty bit 1, invalidateAll sets bit 2, and
 * executeBindings takes and clears the bits, updating the root only when either bit is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import tech.cybevel.ixdavan.R;

public class ButtonRowBinding extends ToggleButtonBinding {

    public static final SparseIntArray view2int = new SparseIntArray();
    static {
        view2int.put(R.id.button_text, 1);
    }

    public long dirtyMark = -1L;
    public final ConstraintLayout root;
    public ButtonRowBinding(View view) {
        // Index 0 of the returned array is read as the root layout and index 1 as the button;
        // view2int pairs button_text with index 1.
        this(view, androidx.databinding.e_2.O(view, 2, view2int));
    }

    private ButtonRowBinding(View view, Object[] bindings) {
        super(view, (MaterialButton) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        R(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long bits;
        // Clearing under the lock means a bit set concurrently lands either in this pass or the
        // next, and is never lost.
        synchronized (this) {
            bits = this.dirtyMark;
            this.dirtyMark = 0L;
        }

        Boolean checked = this.checkedState;
        int draw = 0;
        boolean check = false;
        // batch bindings data attributes
        if ((bits & 3L) != 0L) {
            check = androidx.databinding.e_2.Q(checked);
            if (check) {
                bits |= 8L;
            } else {
                bits |= 4L;
            }
            // Example: when Q returns true the root gets 0 (VISIBLE); otherwise it gets 8 (GONE).
            draw = check ? 0 : 8;
        }
        // batch bindings updated attributes
        if ((bits & 3L) != 0L) {
            this.root.setVisibility(draw);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyMark != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyMark = 2L;
        }
        P();
    }

    @Override
    public final boolean setVariable(int index, Object tl) {
        if (40 == index) {
            this.checkedState = (Boolean) tl;
            synchronized (this) {
                this.dirtyMark |= 1L;
            }
            w();
            P();
            return true;
        }
        return false;
    }

}
