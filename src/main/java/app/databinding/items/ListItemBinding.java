/*
 * Declares the binding for a list row that shows a FileItem: it holds final references to the
 * row's title, subtitle, icon, thumbnail and footer views, and leaves the bound item, checked and
 * selected values to subclasses, which set them through the three abstract setters. The
 * constructor passes the root view to the e_2 superclass with 0 and null as the other arguments,
 * then stores the five child views.
 */
package app.databinding.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

import app.filepicker.model.FileItem;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ListItemBinding extends e_2 {
   public final TextView footerView;
   public final ImageView iconView;
   public final TextView subtitleView;
   public final ShapeableImageView thumbnailView;
   public final TextView titleView;
   public Boolean checked;
   public FileItem item;
   public static final int NO_INDEX = 0;
   public Boolean selected;

   public ListItemBinding(View view, TextView titleView, TextView subtitleView, ImageView iconView, ShapeableImageView thumbnailView, TextView footerView) {
      super(0, view, null);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.iconView = iconView;
      this.thumbnailView = thumbnailView;
      this.footerView = footerView;
   }

   public abstract void setItem(FileItem item);

   public abstract void setChecked(Boolean checked);

   public abstract void setSelected(Boolean selected);
}
