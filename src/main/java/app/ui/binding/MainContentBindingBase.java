/*
 * Declares the folder screen's layout: a content column, a bottom container, two extended FABs, a
 * sheet, a list and the toolbar, plus an expanded flag and a category model. Subclasses implement
 * the setters, and getModel and isExpanded read the fields back. The two final getters hand out
 * container and primaryFab under the names the folder screen uses. inflate takes no parent and
 * passes null and false to e_2.L along with the activity_folder layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AeroCategory;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class MainContentBindingBase extends e_2 {
   public static final int NO_ID = 0;
   public final LinearLayout contentLayout;
   public final FrameLayout container;
   public final ExtendedFloatingActionButton primaryFab;
   public final ExtendedFloatingActionButton secondaryFab;
   public final FrameLayout sheet;
   public final RecyclerView list;
   public final MaterialToolbar toolbar;
   public boolean mExpanded;
   public AeroCategory mModel;

   /**
    * The parameter order differs from the field order: primaryFab is the second argument and
    * secondaryFab the sixth.
    */
   public MainContentBindingBase(View view, FrameLayout container, ExtendedFloatingActionButton primaryFab, LinearLayout contentLayout, FrameLayout sheet, RecyclerView list, ExtendedFloatingActionButton secondaryFab, MaterialToolbar toolbar) {
      super(0, view, null);
      this.container = container;
      this.primaryFab = primaryFab;
      this.contentLayout = contentLayout;
      this.sheet = sheet;
      this.list = list;
      this.secondaryFab = secondaryFab;
      this.toolbar = toolbar;
   }

   public abstract void setExpanded(boolean expanded);

   public abstract void setModel(AeroCategory model);

   public AeroCategory getModel() { return mModel; }

   public boolean isExpanded() { return mExpanded; }

   /** The bottom bar, where the folder screen's banner goes. */
   public final FrameLayout getAdViewContainer() { return container; }

   /** The add button, which the folder screen's snackbars anchor to. */
   public final ExtendedFloatingActionButton getAddBtn() { return primaryFab; }

   public static MainContentBindingBase inflate(android.view.LayoutInflater inflater) {
      return (MainContentBindingBase) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.activity_folder, null, false, null);
   }
}
