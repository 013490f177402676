/*
 * Binds one captured page to a card that shows its thumbnail and a 1-based position label; the
 * selected state changes the label colour and the card. Pending work is a bit mask: bit 1 for
 * selected, bit 2 for item and bit 4 for a full rebind set by M. H takes and clears the mask under
 * the lock, then updates only the views whose bits were pending. The constructor fills the view
 * fields from a three-slot array and ends by calling M, so the first H after construction writes
 * every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

import app.model.CapturedImage;
import app.ui.adapters.BindingAdapters;

import app.util.ContextColors;

import com.google.android.material.card.MaterialCardView;

public class PageItemBinding extends e_2 {
   public static final int NO_ID = 0;
   public final MaterialCardView card;
   public CapturedImage item;
   public long dirtyFlags;
   public final TextView positionLabel;
   public boolean selected;
   public final ImageView thumbnail;

   public PageItemBinding(View root) {
      // Asks for three binding slots with no id map. The private constructor reads slot 0 as the
      // card, slot 1 as the thumbnail and slot 2 as the label.
      this(root, e_2.O(root, 3, null));
   }

   // Bindings are mapped before the superclass constructor runs.
   private PageItemBinding(View root, Object[] bindings) {
      super(0, root, null);
      this.positionLabel = (TextView)bindings[2];
      this.thumbnail = (ImageView)bindings[1];
      // -1 marks every bit pending until M narrows the mask to bit 4 at the end of the
      // constructor.
      this.dirtyFlags = -1L;
      this.positionLabel.setTag(null);
      this.thumbnail.setTag(null);
      this.card = (MaterialCardView)bindings[0];
      this.card.setTag(null);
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

      boolean selected = this.selected;
      CapturedImage item = this.item;
      // Bits 1 and 4: a changed selection or a full rebind.
      long selectedDirty = flags & 5L;
      int position = 0;
      int color;
      if(selectedDirty != 0L) {
         if(selectedDirty != 0L) {
            flags |= selected ? 16L : 8L;
         }

         int colorRes = selected ? 2131099710 : 2131099777;
         color = ContextColors.getColor(this.c.getContext(), colorRes);
      } else {
         color = 0;
      }

      long itemDirty = 6L & flags;
      String positionText;
      if(itemDirty != 0L) {
         // A null item leaves position at 0, so the label reads 1; an item at position 2 reads 3.
         if(item != null) {
            position = item.getPosition();
         }

         // Positions are shown starting from 1.
         position++;
         positionText = String.valueOf(position);
      } else {
         positionText = null;
      }

      if(itemDirty != 0L) {
         BindingAdapters.setText(this.positionLabel, positionText);
         com.bumptech.glide.c_2.f(this.thumbnail, item);
      }

      if((flags & 5L) != 0L) {
         this.positionLabel.setTextColor(color);
         com.bumptech.glide.c_2.I(this.card, selected);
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
         this.dirtyFlags = 4L;
      }

      this.P();
   }

   @Override
   public final boolean S(int variableId, Object value) {
      if(64 == variableId) {
         this.setSelected((Boolean)value);
      } else {
         if(26 != variableId) {
            return false;
         }

         this.setItem((CapturedImage)value);
      }

      return true;
   }

   public final void setItem(CapturedImage item) {
      this.item = item;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.w();
      this.P();
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.w();
      this.P();
   }
}
