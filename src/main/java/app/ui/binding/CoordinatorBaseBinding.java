/*
 * Abstract binding for a CoordinatorLayout screen. It keeps the list, icon, two buttons, footer
 * and toolbar as final fields, and declares setters for an enabled flag and a selected index,
 * which subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class CoordinatorBaseBinding extends e_2 {
   public static final int NO_INDEX;
   public final MaterialButton secondaryButton;
   public final LinearLayout footer;
   public final MaterialButton primaryButton;
   public final RecyclerView list;
   public final MaterialToolbar toolbar;
   public final CoordinatorLayout rootLayout;
   public final ImageView icon;
   /**
    * Non-final holders for the values the abstract setters below take; this class reads neither of
    * them.
    */
   public boolean enabled;
   public int selectedIndex;

   static {
      NO_INDEX = 0;
   }

   public CoordinatorBaseBinding(View view, CoordinatorLayout rootLayout, RecyclerView list, ImageView icon, MaterialButton primaryButton, MaterialButton secondaryButton, LinearLayout footer, MaterialToolbar toolbar) {
      // Stores each view as given, with no null checks, after a superclass call that receives 0
      // and a null third argument.
      super(0, view, (Object)null);
      this.rootLayout = rootLayout;
      this.list = list;
      this.icon = icon;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.footer = footer;
      this.toolbar = toolbar;
   }

   public abstract void setSelectedIndex(int selectedIndex);

   public abstract void setEnabled(boolean enabled);
}
