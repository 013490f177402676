/*
 * Binds the PIN entry layout. The complete variable shows or hides the root container, and the
 * submit button is enabled only when the PinView holds exactly four characters. dirtyFlags tracks
 * pending work, with bit 1 for complete and bit 8 for a full rebind. S routes variable 40 into
 * complete and only type-checks variable 10. H consumes the flags and applies each update only
 * when its bits are pending; the text-changed listener built from callback is set on the PinView
 * only on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import listeners.BindingCallback;
import app.ui.adapters.BindingAdapters;

import com.google.android.material.button.MaterialButton;

import tech.cybevel.ixdavan.views.pinview.PinView;

public class PinEntryBindingImpl extends PinEntryBindingBase {
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Created once with this binding and id 17, and handed to the PinView on each full rebind.
    */
   public final BindingCallback callback = new BindingCallback(this, 17);
   public long dirtyFlags = -1L;
   public final ConstraintLayout container;

   static {
      viewIds.put(2131296869, 2);
   }

   public PinEntryBindingImpl(View root) {
      // Three slots: 0 is the container, 1 the submit button and 2 the PinView, which is located
      // through viewIds.
      this(root, e_2.O(root, 3, viewIds));
   }

   // Bindings are mapped before the superclass constructor runs.
   private PinEntryBindingImpl(View root, Object[] bindings) {
      super(root, (MaterialButton)bindings[1], (PinView)bindings[2]);
      this.container = (ConstraintLayout)bindings[0];
      this.container.setTag(null);
      this.submitButton.setTag(null);
      this.R(root);
      this.M();
   }

   @Override
   public final void H() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Boolean complete = this.complete;
      long completeDirty = flags & 9L;
      boolean pinFilled = false;
      int visibility;
      if(completeDirty != 0L) {
         boolean isComplete = e_2.Q(complete);
         if(completeDirty != 0L) {
            flags |= isComplete ? 32L : 16L;
         }

         if(!isComplete) {
            // 8 is View.GONE and 0 is View.VISIBLE, so an incomplete state takes the container out
            // of the layout.
            visibility = 8;
         } else {
            visibility = 0;
         }
      } else {
         visibility = 0;
      }

      // Bit 4 or bit 8, the full rebind. For example, a pin of "123" leaves the button disabled
      // and "1234" enables it.
      long pinDirty = 0xcL & flags;
      if(pinDirty != 0L) {
         CharSequence text = this.pinView.getText();
         if(text != null && text.length() == 4) {
            pinFilled = true;
         }
      }

      if((9L & flags) != 0L) {
         this.container.setVisibility(visibility);
      }

      if(pinDirty != 0L) {
         this.submitButton.setEnabled(pinFilled);
      }

      if((flags & 8L) != 0L) {
         app.adapters.BindingAdapters.setTextChangedListener(this.pinView, this.callback);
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
         this.dirtyFlags = 8L;
      }

      this.P();
   }

   @Override
   public final boolean S(int variableId, Object value) {
      if(40 == variableId) {
         this.complete = (Boolean)value;
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         this.w();
         this.P();
      } else {
         if(10 != variableId) {
            return false;
         }

         // Not bound by this layout; only type-checked.
         Boolean unused = (Boolean)value;
      }

      return true;
   }
}
