/*
 * Switches a bottom sheet between a progress state and a content state. setChecked, or S with
 * variable id 58, stores the flag and sets dirty bit 1, while M replaces the pending bits with bit
 * 2 and calls P. H takes and clears the bits under the lock. It derives one visibility for the
 * progress indicator and another shared by the scroll container and action button, and applies
 * both when bit 1 or 2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.e_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressScrollBinding extends ProgressBinding {
   // View ids mapped to their index in the bound views array.
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   public long dirtyFlags;
   public final NestedScrollView scrollContainer;

   static {
      viewIndexes.put(2131296938, 4);
      viewIndexes.put(2131297066, 5);
   }

   public ProgressScrollBinding(View view) {
      // The array length 6 must cover the highest slot read by the private constructor, index 5.
      this(view, e_2.O(view, 6, viewIndexes));
   }

   private ProgressScrollBinding(View view, Object[] views) {
      super(view, (CircularProgressIndicator)views[2], (MaterialToolbar)views[4], (MaterialButton)views[1], (TextView)views[5]);
      // All bits start set, but M at the end of the constructor overwrites them with bit 2 alone.
      this.dirtyFlags = -1L;
      ((LinearLayout)views[0]).setTag((Object)null);
      this.scrollContainer = (NestedScrollView)views[3];
      this.scrollContainer.setTag((Object)null);
      this.progressIndicator.setTag((Object)null);
      this.actionButton.setTag((Object)null);
      this.R(view);
      this.M();
   }

   // Shows the progress indicator while checked is true, the content otherwise.
   @Override
   public final void H() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Boolean checked = this.checked;
      long checkedDirty = dirty & 3L;
      int contentVisibility = 0;
      int progressVisibility;
      if (checkedDirty != 0L) {
         boolean isChecked = e_2.Q(checked);
         if (checkedDirty != 0L) {
            dirty |= isChecked ? 8L : 4L;
         }
         // Example: checked true gives progressVisibility 0 (VISIBLE) and contentVisibility 8
         // (GONE); false gives the reverse.
         progressVisibility = isChecked ? 0 : 8;
         boolean notChecked = !isChecked;
         if ((dirty & 3L) != 0L) {
            dirty |= notChecked ? 32L : 16L;
         }
         if (!notChecked) {
            contentVisibility = 8;
         }
      } else {
         // With neither bit pending, both values stay 0. The apply block below tests the same mask
         // and is skipped, so the views keep their current visibility.
         progressVisibility = 0;
      }

      if ((dirty & 3L) != 0L) {
         this.scrollContainer.setVisibility(contentVisibility);
         this.progressIndicator.setVisibility(progressVisibility);
         this.actionButton.setVisibility(contentVisibility);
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
      if (58 == variableId) {
         // setChecked takes a Boolean, so a null value is stored as it is rather than failing on
         // unboxing.
         this.setChecked((Boolean)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setChecked(Boolean checked) {
      this.checked = checked;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.w();
      this.P();
   }
}
