/*
 * Abstract base for the binding built from activity_manage_cloud. It holds final references to a
 * container, list, refresh layout, toolbar, footer row, status row and three buttons. It also
 * holds four mutable values, loading, status, storage and expanded, which subclasses set through
 * the abstract setters and read when they update views. Both inflate overloads end in one cast;
 * the one-argument form passes no parent and no attachment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.model.AeroTask;
import app.model.storage.UserProfile;

public abstract class SwipeListBinding extends e_2 {
   public static final int defaultFlags = 0;
   public final MaterialButton actionButton;
   public final FrameLayout container;
   public final MaterialButton fabButton;
   public final LinearLayout footerLayout;
   public final RecyclerView list;
   public boolean loading;
   public final SwipeRefreshLayout refreshLayout;
   public final MaterialButton secondaryButton;
   public UserProfile storage;
   public final LinearLayout statusLayout;
   public AeroTask status;
   public final MaterialToolbar toolbar;
   public boolean expanded;

   /**
    * Three parameters share the MaterialButton type and two share LinearLayout, so passing them in
    * another order compiles but binds the wrong views.
    */
   public SwipeListBinding(View view, FrameLayout container, MaterialButton actionButton, LinearLayout statusLayout, MaterialButton secondaryButton, RecyclerView list, SwipeRefreshLayout refreshLayout, LinearLayout footerLayout, MaterialToolbar toolbar, MaterialButton fabButton) {
      super(0, view, (Object)null);
      this.container = container;
      this.actionButton = actionButton;
      this.statusLayout = statusLayout;
      this.secondaryButton = secondaryButton;
      this.list = list;
      this.refreshLayout = refreshLayout;
      this.footerLayout = footerLayout;
      this.toolbar = toolbar;
      this.fabButton = fabButton;
   }

   public abstract void setLoading(boolean loading);

   public abstract void setStatus(AeroTask status);

   public abstract void setExpanded(boolean expanded);

   public abstract void setStorage(UserProfile storage);

    public static SwipeListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SwipeListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast fails with ClassCastException if the layout's binding is not a
        // SwipeListBinding.
        return (SwipeListBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.activity_manage_cloud, parent, attachToParent, null);
    }
}
