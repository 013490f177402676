package bindings;

import android.view.View;

import app.ui.binding.ScanPageItemBinding;

/** The binding the mapper makes for this layout: ScanPageItemBinding, under the layout's own name. */
public final class ListItemScanImageBinding extends ScanPageItemBinding {
    public ListItemScanImageBinding(View view) {
        super(view);
    }
}
