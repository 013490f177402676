/*
 * Abstract binding that holds an action button and a RecyclerView for a root view, plus a pressed
 * flag that isSelected returns; subclasses supply setSelected, and the static inflate methods get
 * an instance through e_2.L for the bottom_sheet_dialog_move_file layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonListBinding extends e_2 {
  public final MaterialButton actionButton;
  
  public final RecyclerView itemList;
  
  public boolean pressed;
  
  public static final int DEFAULT_ICON_RES = 0;
  
  public ButtonListBinding(View paramView, MaterialButton paramMaterialButton, RecyclerView paramRecyclerView) {
    super(0, paramView, null);
    this.actionButton = paramMaterialButton;
    this.itemList = paramRecyclerView;
  }
  
  public abstract void setSelected(boolean paramBoolean);

  /** The state setSelected stores (pressed). */
  public boolean isSelected() { return pressed; }

    /**
     * Shortcut for the three-argument form with no parent and attachToParent false.
     */
    public static ButtonListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The result of e_2.L is cast to this type, so a binding of any other type for this layout
     * would throw ClassCastException here.
     */
    public static ButtonListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (ButtonListBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.bottom_sheet_dialog_move_file, parent, attachToParent, null);
    }
}
