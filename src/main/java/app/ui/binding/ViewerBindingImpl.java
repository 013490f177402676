/*
 * Binds the viewer's two variables with a bit mask of pending changes: setItem sets bit 2,
 * setViewState bit 4, and M bit 8 for a full rebind. H clears the mask and sets the zoom slider's
 * enabled state from viewState.enabled when bit 4 or 8 is pending. When bit 2 or 8 is pending, it
 * passes the item with the image view to c_2.g. S maps variable 25 to the item and 24 to the
 * state, and only type-checks 16.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PageState;
import app.model.CapturedImage;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

public final class ViewerBindingImpl extends ViewerBindingBase {
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      viewIds = new SparseIntArray();
      // Five view ids are mapped to slots 3 to 7.
      viewIds.put(2131296377, 3);
      viewIds.put(2131297098, 4);
      viewIds.put(2131296595, 5);
      viewIds.put(2131296596, 6);
      viewIds.put(2131296592, 7);
   }

   public ViewerBindingImpl(View root, MaterialButton actionButton, RecyclerView list, Slider zoomSlider, SubsamplingScaleImageView imageView, MaterialToolbar toolbar) {
      super(root, actionButton, list, zoomSlider, imageView, toolbar);
   }

   @Override
   public final void H() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      CapturedImage item = this.item;
      PageState viewState = this.viewState;
      // 0xA covers bits 2 and 8, and 0xC below covers bits 4 and 8, so a full rebind refreshes
      // both.
      long itemDirty = 0xaL & flags;
      long stateDirty = flags & 0xcL;
      // A null viewState disables the slider, as does a state whose enabled is false.
      boolean enabled = stateDirty != 0L && viewState != null ? viewState.enabled : false;
      if(stateDirty != 0L) {
         this.zoomSlider.setEnabled(enabled);
      }

      if(itemDirty != 0L) {
         com.bumptech.glide.c_2.g(this.imageView, item);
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
         // Assigns rather than ORs, so earlier pending bits are replaced; bit 8 alone already
         // triggers both updates in H.
         this.dirtyFlags = 8L;
      }

      this.P();
   }

   @Override
   public final boolean S(int variableId, Object value) {
      if(16 == variableId) {
         // Not bound by this layout; only type-checked.
         Boolean unused = (Boolean)value;
      } else if(25 == variableId) {
         this.setItem((CapturedImage)value);
      } else {
         if(24 != variableId) {
            return false;
         }

         this.setViewState((PageState)value);
      }

      return true;
   }

   @Override
   public final void setItem(CapturedImage item) {
      this.item = item;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.w();
      this.P();
   }

   @Override
   public final void setViewState(PageState viewState) {
      this.viewState = viewState;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.w();
      this.P();
   }
}
