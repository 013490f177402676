package bindings;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.binding.EmptyStateBinding;

/** The binding the mapper makes for this layout: EmptyStateBinding, under the layout's own name. */
public final class ListItemNoteAddBinding extends EmptyStateBinding {
    /** None of this layout's views is found by id: each carries its binding tag. */
    public static final SparseIntArray viewsWithIds = null;

    public ListItemNoteAddBinding(View view, android.widget.LinearLayout linearLayout) {
        super(view, linearLayout);
    }
}
