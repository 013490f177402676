package bindings;

import android.view.View;

import app.ui.binding.ButtonRowBinding;

/** The binding the mapper makes for this layout: ButtonRowBinding, under the layout's own name. */
public final class StubSecurityFinalBinding extends ButtonRowBinding {
    public StubSecurityFinalBinding(View view) {
        super(view);
    }
}
