/*
 * Abstract holder for the views of an account screen and the Secret bound to them. The constructor
 * stores each view argument in a final field in parameter order. Subclasses such as
 * AccountDetailBinding implement setAccount and read account in their own H().
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Secret;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class AccountListBinding extends androidx.databinding.e_2 {

    public static final int NO_ID = 0;

    public final AutoCompleteTextView accountDropdown;

    public final CoordinatorLayout rootLayout;

    public final MaterialButton addButton;

    public final RecyclerView accountList;

    public final MaterialButton saveButton;

    public final TextInputEditText nameInput;

    public final TextInputEditText secretInput;

    public final MaterialToolbar toolbar;

    /**
     * Set by AccountDetailBinding.setAccount; a null value makes its H() hand null text to the
     * three views.
     */
    public Secret account;

    public AccountListBinding(View view, AutoCompleteTextView autoCompleteTextView, CoordinatorLayout coordinatorLayout, MaterialButton materialButton, RecyclerView recyclerView, MaterialButton materialButton2, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, MaterialToolbar materialToolbar) {
        super(0, view, null);
        this.accountDropdown = autoCompleteTextView;
        this.rootLayout = coordinatorLayout;
        this.addButton = materialButton;
        this.accountList = recyclerView;
        this.saveButton = materialButton2;
        this.nameInput = textInputEditText;
        this.secretInput = textInputEditText2;
        this.toolbar = materialToolbar;
    }

    /**
     * AccountDetailBinding implements this by storing the value, setting dirty bit 1 and then
     * calling w() and P().
     */
    public abstract void setAccount(Secret account);
}
