package bindings;

import android.view.View;

import androidx.databinding.e_2;

/** The binding of a layout whose views the code neither reads nor binds: it holds the root. */
public final class ListItemCategoryBuiltInBinding extends e_2 {
    /** 1 for the xlarge layout, 0 for the default one. */
    public final int variant;

    public ListItemCategoryBuiltInBinding(View view, int variant) {
        super(0, view, null);
        this.variant = variant;
        e_2.O(view, 1, null);
        setRootTag(view);
        invalidateAll();
    }
}
