package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

import app.folder.tasks.DocumentActionHandler;
import app.model.DocumentWithPages;

/**
 * data and item start null, position starts at 0 and selected at false until their setters run.
 */
public abstract class ItemDetailBindingBase extends e_2 {
   public static final int NO_ID = 0;
   public final ImageView actionIcon;
   public final ImageView avatar;
   public final ImageView badge;
   public final ImageView leftIcon;
   public final ImageView rightIcon;
   public final TextView subtitle;
   public final TextView title;
   public DocumentActionHandler data;
   public DocumentWithPages item;
   public int position;
   public boolean selected;

   /**
    * Five ImageView parameters share a type, so a swapped argument compiles and binds the wrong
    * view.
    */
   public ItemDetailBindingBase(View view, TextView title, ImageView leftIcon, ImageView avatar, ImageView rightIcon, ImageView badge, TextView subtitle, ImageView actionIcon) {
      super(0, view, null);
      this.title = title;
      this.leftIcon = leftIcon;
      this.avatar = avatar;
      this.rightIcon = rightIcon;
      this.badge = badge;
      this.subtitle = subtitle;
      this.actionIcon = actionIcon;
   }

   public abstract void setData(DocumentActionHandler data);

   public abstract void setItem(DocumentWithPages item);

   public abstract void setPosition(int position);

   public abstract void setSelected(boolean selected);

    public static ItemDetailBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (ItemDetailBindingBase) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.grid_item_document, parent, attachToParent, null);
    }
}
