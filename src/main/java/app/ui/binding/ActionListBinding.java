/*
 * Abstract binding for a panel with an action button, an item list and an enabled flag whose
 * setter subclasses implement; inflate loads bottom_sheet_dialog_save_to_category.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ActionListBinding extends androidx.databinding.e_2 {

    public static final int LAYOUT_ID;
    public boolean enabled;
    public final MaterialButton actionButton;
    public final RecyclerView itemList;

    static {
        LAYOUT_ID = 0;
    }

    /**
     * Stores the button and list; ToggleActionBinding passes them straight through.
     */
    public ActionListBinding(View view, MaterialButton actionButton, RecyclerView itemList) {
        super(0, view, null);
        this.actionButton = actionButton;
        this.itemList = itemList;
    }

    public abstract void setEnabled(boolean enabled);

    /**
     * Uses no parent and does not attach the root view.
     */
    public static ActionListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (ActionListBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_save_to_category, parent, attachToParent, null);
    }
}
