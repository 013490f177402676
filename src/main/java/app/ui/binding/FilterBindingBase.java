/*
 * Declares the views of the document-info bottom sheet and two bound variables, a selection flag
 * and the document model. It gets the binding for that layout through e_2.L, cast to this type.
 * The views are fixed at construction as final fields. The variables are meant to change through
 * the abstract setSelected and setModel that subclasses implement. The inflate overload without a
 * parent delegates to the three-argument one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.e_2;

import app.model.DocumentWithCategoryAndTags;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Besides the views, mSelected stays false and mModel stays null until something assigns
 * them.
 */
public abstract class FilterBindingBase extends e_2 {
   public static final int ID = 0;
   public final MaterialButton expiryButton;
   public final MaterialButton confirmButton;
   public final AutoCompleteTextView dropdown;
   public final FloatingActionButton fab;
   public final View root;
   public final CheckBox checkBox;
   public final ChipGroup chipGroup;
   public final TextInputEditText titleInput;
   public boolean mSelected;
   public final TextView fileNameText;
   public final TextView fileSizeText;
   public DocumentWithCategoryAndTags mModel;

   /**
    * Each view is stored exactly as passed. The parameter order differs from the field order, so
    * callers must follow the parameter list, not the declarations.
    */
   public FilterBindingBase(View view, View root, TextView fileSizeText, TextView fileNameText, FloatingActionButton fab, MaterialButton confirmButton, MaterialButton expiryButton, AutoCompleteTextView dropdown, ChipGroup chipGroup, TextInputEditText titleInput, CheckBox checkBox) {
      super(0, view, null);
      this.root = root;
      this.fileSizeText = fileSizeText;
      this.fileNameText = fileNameText;
      this.fab = fab;
      this.confirmButton = confirmButton;
      this.expiryButton = expiryButton;
      this.dropdown = dropdown;
      this.chipGroup = chipGroup;
      this.titleInput = titleInput;
      this.checkBox = checkBox;
   }

   public abstract void setSelected(boolean selected);

   public abstract void setModel(DocumentWithCategoryAndTags model);

    public static FilterBindingBase inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilterBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast assumes the layout's binding class extends this one; any other binding type
        // throws ClassCastException here.
        return (FilterBindingBase) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_document_info, parent, attachToParent, null);
    }
}
