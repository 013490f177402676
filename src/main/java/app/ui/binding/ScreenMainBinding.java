/*
 * Concrete binding for the main screen layout, whose FAB, bottom app bar, list, button, toolbar
 * and pager are all passed to MainBarBinding. It binds no variables to views. H only clears the
 * pending flags, M sets bit 32, and S accepts five variable ids by casting their values without
 * storing them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.PageState;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ScreenMainBinding extends MainBarBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Seven view ids are mapped to slots 1 to 7.
      viewIds.put(2131296377, 1);
      viewIds.put(2131297098, 2);
      viewIds.put(2131296930, 3);
      viewIds.put(2131297143, 4);
      viewIds.put(2131296905, 5);
      viewIds.put(2131296398, 6);
      viewIds.put(2131296355, 7);
   }

   public ScreenMainBinding(View root, FloatingActionButton fab, BottomAppBar bottomBar, RecyclerView list, MaterialButton button, MaterialToolbar toolbar, ViewPager2 pager) {
      super(root, fab, bottomBar, list, button, toolbar, pager);
   }

   @Override
   public final void H() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean K() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void M() {
      synchronized(this) {
         this.dirtyFlags = 32L;
      }

      P();
   }

   /**
    * Any other value type throws ClassCastException, and a null Integer or Boolean throws
    * NullPointerException when unboxed. Unknown ids return false.
    */
   @Override
   public final boolean S(int variableId, Object value) {
      // Variables this layout does not bind are only type-checked.
      if(67 == variableId) {
         ((Integer)value).intValue();
      } else if(24 == variableId) {
         // A non-PageState value fails the cast; null passes.
         PageState state = (PageState)value;
      } else if(41 == variableId) {
         ((Boolean)value).booleanValue();
      } else if(36 == variableId) {
         ((Boolean)value).booleanValue();
      } else {
         if(29 != variableId) {
            return false;
         }

         ((Boolean)value).booleanValue();
      }

      return true;
   }
}
