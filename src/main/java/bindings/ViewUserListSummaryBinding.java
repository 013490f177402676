package bindings;

import android.view.View;

import androidx.databinding.e_2;

/** The binding of a layout whose views the code neither reads nor binds: it holds the root. */
public final class ViewUserListSummaryBinding extends e_2 {
    public ViewUserListSummaryBinding(View view) {
        super(0, view, null);
        e_2.O(view, 1, null);
        setRootTag(view);
        invalidateAll();
    }
}
