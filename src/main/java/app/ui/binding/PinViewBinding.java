/*
 * Checks a four-character entry from the PinView against an expected pin and sets the root, the
 * error message and the submit button from the result. Index 55 stores the pin (bit 1),
 * setPinValid or index 40 stores the valid flag (bit 2), and invalidateAll sets bit 16.
 * executeBindings reads the entry text and derives readiness, match and mismatch before writing
 * the views under matching masks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.binding.BindingAdapters;
import app.tagged.TaggedHolder;
import tech.cybevel.ixdavan.R;
import tech.cybevel.ixdavan.views.pinview.PinView;

public class PinViewBinding extends PinEntryBinding {

    public static final SparseIntArray view2int = new SparseIntArray();
    static {
        view2int.put(R.id.submit_pin, 3);
    }

    public final TaggedHolder holder0 = new TaggedHolder(this, 18);
    public long dirtyMark = -1L;
    public final ConstraintLayout base;
    public final TextView errorMessage;
    public PinViewBinding(View view) {
        // Four slots: index 0 root layout, 1 error message, 2 submit button, 3 PinView; view2int
        // pairs submit_pin with index 3.
        this(view, androidx.databinding.e_2.O(view, 4, view2int));
    }

    private PinViewBinding(View view, Object[] stores) {
        super(view, (MaterialButton) stores[2], (PinView) stores[3]);
        this.base = (ConstraintLayout) stores[0];
        this.base.setTag(null);
        this.errorMessage = (TextView) stores[1];
        this.errorMessage.setTag(null);
        submitButton.setTag(null);
        R(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long bits;
        synchronized (this) {
            bits = this.dirtyMark;
            this.dirtyMark = 0;
        }
        String mPin = this.pin;
        Boolean mPinValid = this.valid;
        boolean ready = false;
        int visibleFlag = 0;
        int visibleFlag1 = 0;
        boolean same = false;
        boolean changed = false;
        CharSequence charSequence = null;
        // Mask 25 is bit 1 (pin), bit 8 and bit 16 (invalidateAll); the entry text is only read
        // then.
        long mask2 = bits & 25L;
        if (mask2 != 0L) {
            charSequence = pinView.getText();
            boolean length = charSequence != null;
            if (length) {
                // Only an entry of exactly four characters is ready; null text or any other length
                // is not.
                length = charSequence.length() == 4;
            }
            if (mask2 != 0L) {
                if (length) {
                    bits |= 4352L;
                } else {
                    bits |= 2176L;
                }
            }
            ready = length;
        }
        long newMask = bits & 18L;
        if (newMask != 0L) {
            boolean valid = androidx.databinding.e_2.Q(mPinValid);
            if (newMask != 0L) {
                if (valid) {
                    bits |= 64L;
                } else {
                    bits |= 32L;
                }
            }
            if (!valid) {
                visibleFlag1 = 8;
            }
        }
        long mask4 = bits & 4352L;
        if (mask4 != 0L) {
            String text = charSequence != null ? charSequence.toString() : null;
            same = text != null ? text.equals(mPin) : false;
            // Bit 256 is set only on the ready path, so changed here is simply the negation of
            // same.
            changed = (bits & 256L) != 0L ? !same : false;
        }
        // a complete four digit entry enables the button when it matches and shows the message when it does not
        long mask6 = bits & 25L;
        if (mask6 != 0L) {
            // Example with pin 1234: entry 1234 gives same true, so the button is enabled and the
            // message hidden; 1235 gives changed true, which shows the message and disables the
            // button; 12 is not ready, so both are false.
            if (!ready) {
                changed = false;
                same = false;
            }
            if (mask6 != 0L) {
                if (changed) {
                    bits |= 1024L;
                } else {
                    bits |= 512L;
                }
            }
            if (!changed) {
                visibleFlag = 8;
            }
        } else {
            same = false;
        }

        if ((bits & 18L) != 0L) {
            // The root is hidden (8) whenever Q returns false for the valid flag, including after
            // a full invalidation.
            this.base.setVisibility(visibleFlag1);
        }
        if ((bits & 17L) != 0L) {
            // The message text is the pin string itself, rewritten when the pin changes or on a
            // full invalidation.
            BindingAdapters.setText(this.errorMessage, mPin);
        }
        if ((bits & 25L) != 0L) {
            this.errorMessage.setVisibility(visibleFlag);
            this.submitButton.setEnabled(same);
        }
        if ((bits & 16L) != 0L) {
            // Only invalidateAll sets bit 16, so the listener is attached on full invalidations
            // and not on pin or valid changes.
            BindingAdapters.setPinListener(this.pinView, this.holder0);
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
            this.dirtyMark = 16L;
        }
        P();
    }

    @Override
    public final boolean setVariable(int index2, Object tl) {
        switch (index2) {
            case 55:
                pin = (String) tl;
                {
                    synchronized (this) {
                        dirtyMark |= 1L;
                    }
                    w();
                    P();
                }
                return true;
            case 40:
                setPinValid((Boolean) tl);
                return true;
            case 10: {
                Boolean ignored = (Boolean) tl;
                return true;
            }
            default:
                return false;
        }
    }

    public final void setPinValid(Boolean instance) {
        valid = instance;
        {
            synchronized (this) {
                dirtyMark |= 2L;
            }
            w();
            P();
        }
    }
}
