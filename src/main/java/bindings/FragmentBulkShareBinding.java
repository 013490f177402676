package bindings;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.binding.BulkShareSummaryBinding;

/** The binding the mapper makes for this layout: BulkShareSummaryBinding, under the layout's own name. */
public final class FragmentBulkShareBinding extends BulkShareSummaryBinding {
    /** None of this layout's views is found by id: each carries its binding tag. */
    public static final SparseIntArray viewsWithIds = null;

    public FragmentBulkShareBinding(View view, tech.cybevel.ixdavan.views.BulkShareSummaryView summaryView) {
        super(view, summaryView);
    }
}
