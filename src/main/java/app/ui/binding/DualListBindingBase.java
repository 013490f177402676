/*
 * Holds a layout's button, two RecyclerViews and a checked flag, and gets that layout's binding by
 * passing the inflater and the import-images bottom sheet layout to e_2.L, then casting the result
 * to this type. Subclasses implement setChecked. The two getters give the lists role names:
 * secondaryList for categories and primaryList for imports.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class DualListBindingBase extends e_2 {
   public static final int NO_ID = 0;
   public final MaterialButton button;
   public final RecyclerView primaryList;
   public final RecyclerView secondaryList;
   /**
    * Starts false; setChecked is abstract here, so subclasses decide how it changes.
    */
   public boolean checked;

   public DualListBindingBase(View view, MaterialButton button, RecyclerView primaryList, RecyclerView secondaryList) {
      super(0, view, null);
      this.button = button;
      this.primaryList = primaryList;
      this.secondaryList = secondaryList;
   }

   public abstract void setChecked(boolean checked);

    public static DualListBindingBase inflate(android.view.LayoutInflater inflater) {
        // Shortcut for the three-argument form, with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    public static DualListBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (DualListBindingBase) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_import_images, parent, attachToParent, null);
    }

    // The category sheet fills secondaryList with categories and primaryList with the images.
    public RecyclerView getCategoryList() {
        return secondaryList;
    }

    public RecyclerView getImportList() {
        return primaryList;
    }
}
