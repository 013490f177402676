/*
 * Switches between a PIN panel and a pattern panel and shows an optional message. setUnlockMethod
 * sets bit 1, setMessage sets bit 2 and M() sets bit 4. H() takes and clears the flags under the
 * lock, then uses mask 5 to set both panel visibilities and mask 6 to refresh the message. The
 * constructor ends with M(), so the first H() writes every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import tech.cybevel.ixdavan.R;
import tech.cybevel.ixdavan.views.PatternView;
import tech.cybevel.ixdavan.views.pinview.PinView;

public final class UnlockSetupBinding extends UnlockMethodBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // 1: unlock method changed, 2: message changed, 4: rebind all
    public long dirtyFlags;

    public final LinearLayout patternPanel;

    public final LinearLayout pinPanel;

    static {
        sViewsWithIds.put(R.id.pin_panel, 4);
        sViewsWithIds.put(R.id.pattern_panel, 5);
    }

    public UnlockSetupBinding(View view) {
        this(view, androidx.databinding.e_2.O(view, 6, sViewsWithIds));
    }

    private UnlockSetupBinding(View view, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root; slots 1 to 5 are cast to the panel, message, PIN
        // and pattern types used here, and a mismatch throws ClassCastException.
        super(view, (TextView) bindings[3], (PatternView) bindings[5], (PinView) bindings[4]);
        this.dirtyFlags = -1;
        this.messageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pinPanel = (LinearLayout) bindings[1];
        this.pinPanel.setTag(null);
        this.patternPanel = (LinearLayout) bindings[2];
        this.patternPanel.setTag(null);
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
        String method = this.unlockMethod;
        String messageText = this.message;
        int pinPanelVisibility = 0;
        int patternPanelVisibility = 0;
        if ((flags & 5) != 0) {
            // equals is case-sensitive and null matches neither string. Example: "pin" gives
            // pinPanel 0 (View.VISIBLE) and patternPanel 8 (View.GONE); any other value hides
            // both.
            boolean customSelected = method != null ? method.equals("pattern") : false;
            boolean customPinSelected = method != null ? method.equals("pin") : false;
            if ((flags & 5) != 0) {
                flags |= customSelected ? 16 : 8;
            }
            if ((flags & 5) != 0) {
                flags |= customPinSelected ? 256 : 128;
            }
            patternPanelVisibility = customSelected ? 0 : 8;
            pinPanelVisibility = customPinSelected ? 0 : 8;
        }
        boolean isEmpty;
        int messageVisibility;
        if ((flags & 6) != 0) {
            // Empty text hides the message with 8; null is treated as non-empty, so the view stays
            // visible and gets null text.
            isEmpty = messageText != null ? messageText.isEmpty() : false;
            if ((flags & 6) != 0) {
                flags = isEmpty ? flags | 64 : flags | 32;
            }
            messageVisibility = isEmpty ? 8 : 0;
        } else {
            messageVisibility = 0;
        }
        if ((6 & flags) != 0) {
            BindingAdapters.setText(this.messageView, messageText);
            this.messageView.setVisibility(messageVisibility);
        }
        // Example: setMessage alone gives flags 2; 2 & 5 is 0, so the panels keep their current
        // visibility.
        if ((flags & 5) != 0) {
            this.pinPanel.setVisibility(pinPanelVisibility);
            this.patternPanel.setVisibility(patternPanelVisibility);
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
            this.dirtyFlags = 4;
        }
        P();
    }

    @Override
    public boolean S(int variableId, Object variable) {
        // Id 74 sets the unlock method, id 32 the message, and any other id returns false; a
        // non-String value throws ClassCastException.
        if (74 == variableId) {
            setUnlockMethod((String) variable);
        } else if (32 != variableId) {
            return false;
        } else {
            setMessage((String) variable);
        }
        return true;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        w();
        P();
    }

    @Override
    public void setUnlockMethod(String unlockMethod) {
        this.unlockMethod = unlockMethod;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        w();
        P();
    }
}
