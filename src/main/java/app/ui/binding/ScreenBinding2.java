/*
 * Drives a screen's title, subtitle, FAB, retry button and bottom bar from the state, ready and
 * message values. Each setter stores its value, ORs a dirty bit (state 1, ready 2, message 4)
 * under the object lock, and calls w() and P(). M() sets bit 8, and the constructor calls it last.
 * H() takes and clears the bits, then updates only the views whose mask matches: 9 for title and
 * buttons, 10 for the bottom bar, 13 for the subtitle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import adapters.BindingAdapters;

public final class ScreenBinding2 extends ScreenBaseBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final TextView subtitleView;
   public final TextView titleView;

   static {
      // Values 6 to 12 are slots in the constructor's views array; slots 7, 9, 10, 11 and 12
      // become the toolbar, empty view, refresh layout, list and container.
      viewIds.put(2131296332, 6);
      viewIds.put(2131297098, 7);
      viewIds.put(2131296457, 8);
      viewIds.put(2131296527, 9);
      viewIds.put(2131297041, 10);
      viewIds.put(2131296928, 11);
      viewIds.put(2131296345, 12);
   }

   public ScreenBinding2(View root) {
      this(root, e_2.O(root, 13, viewIds));
   }

   // The views are looked up once and then handed to the superclass
   private ScreenBinding2(View root, Object[] views) {
      super(root, (FrameLayout)views[12], (ExtendedFloatingActionButton)views[5], (View)views[9], (LinearLayout)views[4], (RecyclerView)views[11], (MaterialButton)views[3], (SwipeRefreshLayout)views[10], (MaterialToolbar)views[7]);
      this.fab.setTag((Object)null);
      this.bottomBar.setTag((Object)null);
      ((ConstraintLayout)views[0]).setTag((Object)null);
      this.titleView = (TextView)views[1];
      this.titleView.setTag((Object)null);
      this.subtitleView = (TextView)views[2];
      this.subtitleView.setTag((Object)null);
      this.retryButton.setTag((Object)null);
      this.R(root);
      // Ending with M() leaves bit 8 pending, which matches masks 9, 10 and 13, so the first H()
      // fills every bound view from the initial field values.
      this.M();
   }

   @Override
   public final void H() {
      long dirty;
      synchronized(this){
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int state = this.state;
      boolean ready = this.ready;
      String message = this.message;
      // Mask 13 covers state, message and the initial bit, because title, buttons and subtitle all
      // depend on state.
      long stateOrMessageDirty = dirty & 13L;
      boolean enabled;
      boolean stateIsOne;
      String title;
      if (stateOrMessageDirty != 0L) {
         enabled = true;
         stateIsOne = state == 1;

         if (stateOrMessageDirty != 0L) {
            dirty |= stateIsOne ? 32L : 16L;
         }

         if ((dirty & 9L) != 0L) {
            dirty |= stateIsOne ? 512L : 256L;
         }

         long stateDirty = dirty & 9L;
         // The title is resolved only when state or the initial bit is dirty: state 1 selects one
         // string resource, and any other state selects another.
         title = stateDirty != 0L ? this.titleView.getResources().getString(stateIsOne ? 2131886634 : 2131886805) : null;
         // The buttons are only enabled in state 0
         if (stateDirty == 0L || state != 0) {
            enabled = false;
         }
      } else {
         title = null;
         enabled = false;
         stateIsOne = false;
      }

      long readyDirty = dirty & 10L;
      int bottomBarVisibility;
      if (readyDirty != 0L) {
         if (readyDirty != 0L) {
            dirty |= ready ? 128L : 64L;
         }

         // When ready is false the bottom bar is GONE (8); when ready is true it is VISIBLE (0).
         if (!ready) {
            bottomBarVisibility = 8;
         } else {
            bottomBarVisibility = 0;
         }
      } else {
         bottomBarVisibility = 0;
      }

      long messageDirty = 13L & dirty;
      if (messageDirty != 0L) {
         // In state 1 the bound message is replaced by a fixed string resource; e.g. message "x"
         // shows the resource text in state 1 and "x" in state 0.
         if (stateIsOne) {
            message = this.subtitleView.getResources().getString(2131886371);
         }
      } else {
         message = null;
      }

      // Under mask 9 a message-only change skips the title and buttons, which keep their last
      // values.
      if ((dirty & 9L) != 0L) {
         this.fab.setEnabled(enabled);
         BindingAdapters.setText(this.titleView, title);
         this.retryButton.setEnabled(enabled);
      }

      if ((dirty & 10L) != 0L) {
         this.bottomBar.setVisibility(bottomBarVisibility);
      }

      if (messageDirty != 0L) {
         BindingAdapters.setText(this.subtitleView, message);
      }

   }

   @Override
   public final boolean K() {
      synchronized(this){
         if (dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void M() {
      synchronized(this){
         dirtyFlags = 8L;
      }

      this.P();
   }

   @Override
   public final boolean S(int variableId, Object value) {
      if (59 == variableId) {
         // Ids 59, 31 and 45 map to state, ready and message. A null Integer or Boolean throws
         // NullPointerException when unboxed, and other ids return false.
         this.setState((Integer)value);
         return true;
      } else if (31 == variableId) {
         this.setReady((Boolean)value);
         return true;
      } else if (45 == variableId) {
         this.setMessage((String)value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setReady(boolean ready) {
      // The field is written before its bit is set, so an H() that sees the bit also reads the new
      // value.
      this.ready = ready;
      synchronized(this){
         this.dirtyFlags |= 2L;
      }

      this.w();
      this.P();
   }

   @Override
   public final void setMessage(String message) {
      this.message = message;
      synchronized(this){
         this.dirtyFlags |= 4L;
      }

      this.w();
      this.P();
   }

   @Override
   public final void setState(int state) {
      this.state = state;
      synchronized(this){
         this.dirtyFlags |= 1L;
      }

      this.w();
      this.P();
   }
}
