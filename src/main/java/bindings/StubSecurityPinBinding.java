package bindings;

import android.view.View;

import app.ui.binding.PinEntryBindingImpl;

/** The binding the mapper makes for this layout: PinEntryBindingImpl, under the layout's own name. */
public final class StubSecurityPinBinding extends PinEntryBindingImpl {
    public StubSecurityPinBinding(View view) {
        super(view);
    }
}
