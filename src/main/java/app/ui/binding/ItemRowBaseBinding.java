/*
 * Abstract row binding that keeps a title TextView, a subtitle TextView and four ImageViews as
 * final fields. It holds an AeroDocument and a BulkShareController set through abstract setters
 * that subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

import app.model.AeroDocument;
import app.share.BulkShareController;

public abstract class ItemRowBaseBinding extends e_2 {
   public static final int NO_INDEX;
   public final ImageView actionIcon;
   public final ImageView badgeIcon;
   public final ImageView endIcon;
   public final ImageView startIcon;
   public final TextView subtitleView;
   public final TextView titleView;
   public AeroDocument firstItem;
   public BulkShareController secondItem;

   static {
      NO_INDEX = 0;
   }

   /**
    * Parameter order (title, start, end, action, subtitle, badge) differs from field order, so
    * callers must pass views in this sequence.
    */
   public ItemRowBaseBinding(View view, TextView titleView, ImageView startIcon, ImageView endIcon, ImageView actionIcon, TextView subtitleView, ImageView badgeIcon) {
      super(0, view, (Object)null);
      this.titleView = titleView;
      this.startIcon = startIcon;
      this.endIcon = endIcon;
      this.actionIcon = actionIcon;
      this.subtitleView = subtitleView;
      this.badgeIcon = badgeIcon;
   }

   public abstract void setSecondItem(BulkShareController secondItem);

   public abstract void setFirstItem(AeroDocument firstItem);
}
