/*
 * Abstract base for the binding built from activity_manage_tags. It holds final references to the
 * container frame, footer row, floating action button, list and toolbar, plus a mutable expanded
 * flag that a subclass sets through setExpanded. Both inflate overloads end in the same call; the
 * one-argument form passes no parent and no attachment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabListBinding extends e_2 {
   public static final int defaultFlags = 0;
   public final FrameLayout container;
   public final FloatingActionButton fabButton;
   public final LinearLayout footerLayout;
   public boolean expanded;
   public final RecyclerView list;
   public final MaterialToolbar toolbar;

   public FabListBinding(View view, FrameLayout container, LinearLayout footerLayout, FloatingActionButton fabButton, RecyclerView list, MaterialToolbar toolbar) {
      super(0, view, (Object)null);
      this.container = container;
      this.footerLayout = footerLayout;
      this.fabButton = fabButton;
      this.list = list;
      this.toolbar = toolbar;
   }

   public abstract void setExpanded(boolean expanded);

   /** The frame where the manage tags screen's banner goes. */
   public final FrameLayout getAdViewContainer() { return container; }

    public static FabListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FabListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result is cast to FabListBinding, so a layout whose binding is of another type fails
        // here with ClassCastException.
        return (FabListBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.activity_manage_tags, parent, attachToParent, null);
    }
}
