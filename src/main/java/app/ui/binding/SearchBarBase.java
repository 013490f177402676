/*
 * Base for a bottom-sheet binding with an action button, a result list, a query input and an
 * enabled flag, which subclasses apply through setEnabled. inflate passes the
 * bottom_sheet_dialog_import_pdf layout id, a null parent and false to e_2.L, then casts the
 * result to this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchBarBase extends androidx.databinding.e_2 {
    public static final int VIEW_ID_INDEX;
    static {
        VIEW_ID_INDEX = 0;
    }

    /**
     * This flag is written by the subclass setter.
     */
    public boolean enabled;
    public final MaterialButton actionButton;
    public final RecyclerView resultList;
    public final TextInputEditText queryInput;

    public SearchBarBase(final View view, final MaterialButton actionButton, final RecyclerView resultList, final TextInputEditText query) {
        super(0 , view, null);
        this.actionButton = actionButton;
        this.resultList = resultList;
        this.queryInput = query;
    }

    public abstract void setEnabled(final boolean bool);

    public static SearchBarBase inflate(android.view.LayoutInflater inflater) {
        return (SearchBarBase) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_import_pdf, null, false, null);
    }
}
