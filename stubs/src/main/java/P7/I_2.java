// Stands in for appcompat's PopupMenu under its obfuscated name: b is the menu (the MenuBuilder
// stand-in n.k_2 that callers inflate into), b() its inflater, e the item click listener and j()
// show(). Like PopupMenu, it shows the menu through appcompat's MenuPopupHelper.
package P7;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

@SuppressLint("RestrictedApi")
public class I_2 {
    public final n.k_2 b;
    public PopupMenu.OnMenuItemClickListener e;
    private final Context context;
    private final MenuPopupHelper popup;

    public I_2(Context context, View anchor) {
        this.context = context;
        b = new n.k_2(context);
        b.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return e != null && e.onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });
        popup = new MenuPopupHelper(context, b, anchor, false, androidx.appcompat.R.attr.popupMenuStyle, 0);
    }

    public MenuInflater b() {
        return new SupportMenuInflater(context);
    }

    public void j() {
        popup.show();
    }
}
