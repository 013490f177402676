/*
 * Gives typed access to an action button and a label in an inflated layout, with no bindable
 * variables. The one-argument inflate calls the three-argument form with no parent and no attach,
 * which hands the layout resource to L and casts the result to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public abstract class ItemButtonBinding extends androidx.databinding.e_2 {
    public final MaterialButton actionButton;

    public final TextView labelText;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Stores the two views exactly as given; the subclass constructor supplies them.
     */
    public ItemButtonBinding(
            final View _boundObj,
            final MaterialButton actionButton,
            final TextView labelText
    ) {
        super(0, _boundObj, null);
        this.actionButton = actionButton;
        this.labelText = labelText;
    }

    public static ItemButtonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (ItemButtonBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_code_result, parent, attachToParent, null);
    }
}
