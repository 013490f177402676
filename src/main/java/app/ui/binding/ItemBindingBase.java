/*
 * Abstract base for the image-cell binding: it holds the item and selection-listener fields with
 * abstract setters, and inflate loads list_item_import_image with no binding component.
 */
package app.ui.binding;

import android.view.View;

import app.category.ImageSelectionListener;
import app.model.CapturedImage;

public abstract class ItemBindingBase extends androidx.databinding.e_2 {

    public static final int LAYOUT_ID;
    public CapturedImage item;
    public ImageSelectionListener clickListener;

    static {
        LAYOUT_ID = 0;
    }

    public abstract void setClickListener(ImageSelectionListener clickListener);

    public abstract void setItem(CapturedImage item);

    /**
     * localFieldCount, view and bindingComponent are passed through unchanged; ItemBinding passes
     * 0 and null.
     */
    public ItemBindingBase(int localFieldCount, View view, Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }

    public static ItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.list_item_import_image, parent, attachToParent, null);
    }
}
