/*
 * Abstract binding base with a CheckBox, start and end ImageViews, a ListItemEditText and the
 * current ListItem in mItem. getItem returns mItem as last stored, so a subclass's setItem has to
 * write that field for getItem to return the new item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.e_2;

import app.model.ListItem;

import tech.cybevel.ixdavan.views.ListItemEditText;

public abstract class ListItemEditWithCheckBinding extends e_2 {

    
    public final CheckBox checkBox;
    
    public final ImageView startIcon;
    
    public final ImageView endIcon;
    
    public final ListItemEditText editText;
    
    public ListItem mItem;
    
    public ListItemEditWithCheckBinding(View _root, CheckBox checkBox, ImageView startIcon, ImageView endIcon, ListItemEditText editText) {
        // Calls the e_2 constructor with 0 and a null third argument before any view field is
        // assigned.
        super(0, _root, null);
        this.checkBox = checkBox;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.editText = editText;
    }
    public abstract void setItem(ListItem Item);

    public ListItem getItem() {
        return mItem;
    }
    
    public static final int sDefaultFlag = 0;
    
}
