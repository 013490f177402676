package bindings;

import android.view.View;

import app.ui.binding.SharePreviewBinding;

/**
 * The binding the mapper makes for this layout: SharePreviewBinding (the bulk-share summary card
 * that BulkShareSummaryView inflates), under the layout's own name.
 */
public final class ViewUserListSummaryBinding extends SharePreviewBinding {
    public ViewUserListSummaryBinding(View view) {
        super(view);
    }
}
