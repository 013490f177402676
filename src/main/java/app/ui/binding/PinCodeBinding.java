/*
 * Binds a PIN view and an optional label from the dialog_otp_prompt layout. Id 51 stores pin and
 * sets bit 1, setLabel (id 32) sets bit 2 and M() sets bit 4. H() takes and clears the flags under
 * the lock, refreshing the label with mask 6 and the PIN with mask 5. The constructor calls M(),
 * so the first H() writes both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import tech.cybevel.ixdavan.views.pinview.PinView;

public final class PinCodeBinding extends androidx.databinding.e_2 {

    public static final int NO_ID = 0;

    public final TextView labelView;

    public final PinView pinView;

    public String pin;

    public String label;

    // 1: pin changed, 2: label changed, 4: rebind all
    public long dirtyFlags;

    public PinCodeBinding(View view) {
        this(view, androidx.databinding.e_2.O(view, 3, null));
    }

    /**
     * Slot 0 must be the ConstraintLayout root, slot 1 the PinView and slot 2 the label; a
     * different type throws ClassCastException.
     */
    private PinCodeBinding(View view, Object[] bindings) {
        super(0, view, null);
        this.labelView = (TextView) bindings[2];
        this.pinView = (PinView) bindings[1];
        this.dirtyFlags = -1;
        this.labelView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pinView.setTag(null);
        R(view);
        M();
    }

    @Override
    public void H() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String pinText = this.pin;
        String labelText = this.label;
        int visibility = 0;
        if ((flags & 6) != 0) {
            // An empty label hides the view with 8 (View.GONE); null counts as not empty, so the
            // view stays at 0 (View.VISIBLE) and is handed null text.
            boolean isEmpty = labelText != null ? labelText.isEmpty() : false;
            if ((flags & 6) != 0) {
                flags = isEmpty ? flags | 16 : flags | 8;
            }
            if (isEmpty) {
                visibility = 8;
            }
        }
        if ((6 & flags) != 0) {
            BindingAdapters.setText(this.labelView, labelText);
            this.labelView.setVisibility(visibility);
        }
        // Example: setting only the pin gives flags 1; 1 & 6 is 0, so the label is untouched,
        // while 1 & 5 is 1 and the PIN view is rewritten.
        if ((flags & 5) != 0) {
            BindingAdapters.setText(this.pinView, pinText);
        }
    }

    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        w();
        P();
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
            this.dirtyFlags = 4;
        }
        P();
    }

    @Override
    public boolean S(int variableId, Object variable) {
        // Unlike label, pin has no setter, so its dirty bit is set inline here; a non-String value
        // throws ClassCastException.
        if (51 == variableId) {
            this.pin = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            w();
            P();
        } else if (32 != variableId) {
            return false;
        } else {
            setLabel((String) variable);
        }
        return true;
    }

    public static PinCodeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PinCodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (PinCodeBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.dialog_otp_prompt, parent, attachToParent, null);
    }
}
