package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.LogEntryBinding;

/** The binding the mapper makes for this layout: LogEntryBinding, under the layout's own name. */
public final class ListItemEventBinding extends LogEntryBinding {
    /** None of this layout's views is found by id: each carries its binding tag. */
    public static final SparseIntArray viewsWithIds = null;

    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public long dirtyFlags;

    public ListItemEventBinding(View view, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        super(view, firstTextView, secondTextView, thirdTextView);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
