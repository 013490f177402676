/*
 * Abstract screen binding. It holds the toolbar, swipe-refresh layout, list, empty view, bottom
 * bar, retry button, FAB and container as final fields, plus ready, message and state values bound
 * by abstract setters. setEmpty() forwards to setReady(), and getSwipeRefresh() exposes the
 * refresh layout.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ScreenBaseBinding extends e_2 {
   public static final int NO_INDEX;
   public final FrameLayout container;
   public final View emptyView;
   public final ExtendedFloatingActionButton fab;
   public final LinearLayout bottomBar;
   public final RecyclerView list;
   public final MaterialButton retryButton;
   public final SwipeRefreshLayout refreshLayout;
   public final MaterialToolbar toolbar;
   /**
    * ScreenBinding2 stores these in its setters and reads them in H() when the matching dirty bit
    * is pending.
    */
   public boolean ready;
   public String message;
   public int state;

   static {
      NO_INDEX = 0;
   }

   /**
    * Views are stored as given, with no null checks; parameter order differs from field order.
    */
   public ScreenBaseBinding(View view, FrameLayout container, ExtendedFloatingActionButton fab, View emptyView, LinearLayout bottomBar, RecyclerView list, MaterialButton retryButton, SwipeRefreshLayout refreshLayout, MaterialToolbar toolbar) {
      super(0, view, (Object)null);
      this.container = container;
      this.fab = fab;
      this.emptyView = emptyView;
      this.bottomBar = bottomBar;
      this.list = list;
      this.retryButton = retryButton;
      this.refreshLayout = refreshLayout;
      this.toolbar = toolbar;
   }

   public abstract void setReady(boolean ready);

   /** The bottom bar (the empty-list note) shows while the list is empty: ready follows empty. */
   public void setEmpty(boolean empty) { setReady(empty); }

   public final SwipeRefreshLayout getSwipeRefresh() { return refreshLayout; }

   public abstract void setMessage(String message);

   /**
    * State is an int code; ScreenBinding2 treats 0 and 1 specially when it binds the title,
    * buttons and subtitle.
    */
   public abstract void setState(int state);
}
