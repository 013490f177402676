/*
 * Keeps the action button's enabled state in step with the pressed flag. setSelected, or S with
 * variable id 15, stores the flag and sets dirty bit 1, while M replaces any pending bits with bit
 * 2. H takes and clears the bits under the lock and, when either bit is set, passes pressed to
 * setEnabled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ActionListBinding2 extends ButtonListBinding {
   // View ids mapped to their index in the bound views array.
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIndexes.put(2131296928, 2);
   }

   public ActionListBinding2(View view, MaterialButton button, RecyclerView list) {
      super(view, button, list);
   }

   @Override
   public final void H() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      boolean pressed = this.pressed;
      // Mask 3 covers bit 1 from setSelected and bit 2 from M, so an M call alone also reapplies
      // the current flag.
      if ((dirty & 3L) != 0L) {
         this.actionButton.setEnabled(pressed);
      }
   }

   @Override
   public final boolean K() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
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
      if (15 == variableId) {
         // The cast unboxes into a boolean parameter, so a null value throws NullPointerException
         // here.
         this.setSelected((Boolean)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setSelected(boolean pressed) {
      this.pressed = pressed;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.w();
      this.P();
   }
}
