/*
 * Base binding exposing a toggle button and an item list, plus an enabled flag that the subclass
 * applies to the button. The one-argument inflate calls the three-argument form with no parent and
 * no attach, which passes the layout resource to L and casts the result.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ToggleButtonBinding2 extends androidx.databinding.e_2 {
    public final MaterialButton toggleButton;

    public final RecyclerView itemList;

    /**
     * Defaults to false; only the subclass's setEnabled marks it dirty, so writing the field
     * directly is not picked up by a bind pass.
     */
    public boolean enabled;


    public static final int DEFAULT_INDEX = 0;
    public ToggleButtonBinding2(
            final View _boundObj,
            final MaterialButton toggleButton,
            final RecyclerView itemList
    ) {
        super(0, _boundObj, null);
        this.toggleButton = toggleButton;
        this.itemList = itemList;

    }

    /*****
     *
     * CUSTOM METHODS FOR OVERRIDE
     *
     */

    public abstract void setEnabled(boolean _enabled);

    /**
     * Returns the stored flag, not the button's current enabled state.
     */
    public boolean isEnabled() { return enabled; }

    public static ToggleButtonBinding2 inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToggleButtonBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (ToggleButtonBinding2) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_copy_file, parent, attachToParent, null);
    }
}
