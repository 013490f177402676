/*
 * Implements the checked variable for InputListBindingBase with a bit mask of pending changes.
 * setChecked stores the value and sets bit 1, and M resets the mask to bit 2 for a full rebind. H
 * clears the mask and, when either bit was pending, enables button exactly when checked is true. K
 * reports whether any bit is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class InputListBindingImpl extends InputListBindingBase {
   /**
    * Maps three view ids to binding slots 2 to 4; this class reads none of those slots itself.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(2131297091, 2);
      viewIds.put(2131297090, 3);
      viewIds.put(2131296928, 4);
   }

   public InputListBindingImpl(View root, MaterialButton button, RecyclerView list, TextInputEditText searchInput) {
      super(root, button, list, searchInput);
   }

   @Override
   public final void H() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      boolean checked = this.checked;
      if((flags & 3L) != 0L) {
         this.button.setEnabled(checked);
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
         this.dirtyFlags = 2L;
      }

      this.P();
   }

   @Override
   public final boolean S(int variableId, Object value) {
      boolean handled;
      // Variable id 15 is the only one handled. The cast and unboxing throw on a null or
      // non-Boolean value.
      if(15 == variableId) {
         this.setChecked((Boolean)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setChecked(boolean checked) {
      this.checked = checked;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.w();
      this.P();
   }
}
