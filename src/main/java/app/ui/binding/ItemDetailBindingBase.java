/*
 * Declares the views of one document grid item (type, options, sync and expiry icons, preview,
 * title and created date) and four variables: the document with its pages, an action handler, a
 * position and a selection flag. Each variable has an abstract setter for subclasses. The static
 * inflate gets the grid_item_document binding through e_2.L and casts it to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

import app.folder.tasks.DocumentActionHandler;
import app.model.DocumentWithPages;

public abstract class ItemDetailBindingBase extends e_2 {
   public static final int NO_ID = 0;
   public final ImageView typeIcon;
   public final ImageView optionsIcon;
   public final ImageView syncIcon;
   public final ImageView expiryIcon;
   public final ImageView previewImage;
   public final TextView titleText;
   public final TextView createdText;
   public DocumentWithPages data;
   public DocumentActionHandler mCallbackItem;
   public int mPosition;
   public boolean mSelected;

   /**
    * The view arguments arrive sorted by name rather than in field order; each is stored
    * unchanged.
    */
   public ItemDetailBindingBase(View view, TextView createdText, ImageView expiryIcon, ImageView optionsIcon, ImageView previewImage, ImageView syncIcon, TextView titleText, ImageView typeIcon) {
      super(0, view, null);
      this.createdText = createdText;
      this.expiryIcon = expiryIcon;
      this.optionsIcon = optionsIcon;
      this.previewImage = previewImage;
      this.syncIcon = syncIcon;
      this.titleText = titleText;
      this.typeIcon = typeIcon;
   }

   public abstract void setData(DocumentWithPages data);

   public abstract void setItem(DocumentActionHandler item);

   public abstract void setPosition(int position);

   public abstract void setSelected(boolean selected);

    public static ItemDetailBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (ItemDetailBindingBase) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.grid_item_document, parent, attachToParent, null);
    }
}
