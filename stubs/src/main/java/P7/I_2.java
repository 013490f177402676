// Stands in for appcompat's PopupMenu under its obfuscated name: b is the menu, b() its inflater,
// e the item click listener and j() show().
package P7;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public class I_2 extends PopupMenu {
    public final Menu b;
    public PopupMenu.OnMenuItemClickListener e;

    public I_2(Context context, View anchor) {
        super(context, anchor);
        b = getMenu();
        setOnMenuItemClickListener(item -> e != null && e.onMenuItemClick(item));
    }

    public MenuInflater b() {
        return getMenuInflater();
    }

    public void j() {
        show();
    }
}
