package bindings;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.binding.ListItemCheckEditBinding;

/** The binding the mapper makes for this layout: ListItemCheckEditBinding, under the layout's own name. */
public final class ListItemNoteChildBinding extends ListItemCheckEditBinding {
    /** None of this layout's views is found by id: each carries its binding tag. */
    public static final SparseIntArray viewsWithIds = null;

    public ListItemNoteChildBinding(View view, android.widget.CheckBox checkBox, android.widget.ImageView firstImageView, android.widget.ImageView secondImageView, tech.cybevel.ixdavan.views.ListItemEditText editText) {
        super(view, checkBox, firstImageView, secondImageView, editText);
    }
}
