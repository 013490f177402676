/*
 * Declares the import-document bottom sheet's button, list and search field plus a checked flag,
 * and gets its binding through e_2.L with a cast. InputListBindingImpl supplies the setChecked
 * that writes the flag and marks the button for an update.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class InputListBindingBase extends e_2 {
   public static final int NO_ID = 0;
   public final MaterialButton button;
   public final RecyclerView list;
   public final TextInputEditText searchInput;
   /**
    * Read by InputListBindingImpl.H to decide whether button is enabled.
    */
   public boolean checked;

   public InputListBindingBase(View view, MaterialButton button, RecyclerView list, TextInputEditText searchInput) {
      super(0, view, null);
      this.button = button;
      this.list = list;
      this.searchInput = searchInput;
   }

   public abstract void setChecked(boolean checked);

    public static InputListBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (InputListBindingBase) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_import_aerodoc, parent, attachToParent, null);
    }
}
