/*
 * Abstract holder for the unlock dialog's message view, pattern view and PIN view plus the two
 * strings that drive them. UnlockSetupBinding implements the setters, and inflate builds it from
 * dialog_pin_prompt.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import tech.cybevel.ixdavan.views.PatternView;
import tech.cybevel.ixdavan.views.pinview.PinView;

public abstract class UnlockMethodBinding extends androidx.databinding.e_2 {

    public static final int NO_ID = 0;

    public final TextView messageView;

    public final PatternView patternView;

    public final PinView pinView;

    public String message;

    /**
     * UnlockSetupBinding.H() compares this against "pattern" and "pin" case-sensitively; any other
     * value, including null, hides both panels.
     */
    public String unlockMethod;

    public UnlockMethodBinding(View view, TextView textView, PatternView patternView, PinView pinView) {
        super(0, view, null);
        this.messageView = textView;
        this.patternView = patternView;
        this.pinView = pinView;
    }

    public abstract void setMessage(String message);

    public abstract void setUnlockMethod(String unlockMethod);

    public static UnlockMethodBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnlockMethodBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (UnlockMethodBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.dialog_pin_prompt, parent, attachToParent, null);
    }
}
