package bindings;

import android.view.View;

import app.ui.binding.SelectableCardBindingImpl;

/** The binding the mapper makes for this layout: SelectableCardBindingImpl, under the layout's own name. */
public final class StubSecurityHomeBinding extends SelectableCardBindingImpl {
    public StubSecurityHomeBinding(View view) {
        super(view);
    }
}
