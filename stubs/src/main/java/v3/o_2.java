// Stands in for com.google.android.material.internal.NavigationMenuItemView as the merged
// navigation adapter uses it (obfuscated members): u0 is the bold-when-checked flag a(item) passes
// to initialize, v0 the title view, w0 the action area (null until an action view is set). The
// served view keeps its icon tint setter package-private, so the tint is applied here to each icon
// set.
package v3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.material.R;
import com.google.android.material.internal.NavigationMenuItemView;

public class o_2 extends NavigationMenuItemView {
    public boolean u0;
    private ColorStateList iconTint;

    public o_2(Context context) {
        super(context);
    }

    public o_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** initialize(item, u0) */
    public void a(MenuItemImpl item) {
        initialize(item, u0);
    }

    public CheckedTextView getV0() {
        return findViewById(R.id.design_menu_item_text);
    }

    public FrameLayout getW0() {
        return findViewById(R.id.design_menu_item_action_area);
    }

    public void setIconTintList(ColorStateList tint) {
        iconTint = tint;
        MenuItemImpl item = getItemData();
        if (item != null) {
            setIcon(item.getIcon());
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        if (icon != null && iconTint != null) {
            icon = DrawableCompat.wrap(icon).mutate();
            DrawableCompat.setTintList(icon, iconTint);
        }
        super.setIcon(icon);
    }
}
