/*
 * Abstract binding for a panel with two lists, an action button, a text field and a selected flag
 * whose setter is left to subclasses; inflate loads bottom_sheet_dialog_save_scanned and casts the
 * result.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ListPanelBinding extends androidx.databinding.e_2 {

    public static final int LAYOUT_ID;
    public final MaterialButton actionButton;
    public final TextInputEditText inputField;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public boolean selected;

    static {
        LAYOUT_ID = 0;
    }

    /**
     * Parameters come in list, list, button, field order, which differs from the field order, so
     * subclasses must pass views in this order.
     */
    public ListPanelBinding(View view, RecyclerView primaryList, RecyclerView secondaryList, MaterialButton actionButton, TextInputEditText inputField) {
        super(0, view, null);
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.actionButton = actionButton;
        this.inputField = inputField;
    }

    public abstract void setSelected(boolean selected);

    /**
     * Uses no parent and does not attach the root view.
     */
    public static ListPanelBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListPanelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (ListPanelBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_save_scanned, parent, attachToParent, null);
    }
}
