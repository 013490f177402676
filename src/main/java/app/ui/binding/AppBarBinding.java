/*
 * Concrete AppBarBaseBinding that binds no values. M() sets dirty flag 2 and calls P(), H() only
 * clears the flags, and K() reports true while any flag is set, so a pending flag lasts until the
 * next H().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class AppBarBinding extends AppBarBaseBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(2131296377, 1);
      viewIds.put(2131297098, 2);
      viewIds.put(2131296970, 3);
   }

   @Override
   public final void H() {
      synchronized(this){
         this.dirtyFlags = 0L;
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
         dirtyFlags = 2L;
      }

      this.P();
   }

   @Override
   public final boolean S(int variableId, Object value) {
      boolean handled;
      // Variable 41 is accepted but not stored: the cast demands a Boolean, and getClass() throws
      // NullPointerException on null. Any other id returns false.
      if (41 == variableId) {
         ((Boolean)value).getClass();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public AppBarBinding(View view, FrameLayout container, MaterialToolbar toolbar) {
      super(view, container, toolbar);
   }
}
