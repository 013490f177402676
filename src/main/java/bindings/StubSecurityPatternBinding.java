package bindings;

import android.view.View;

import app.ui.binding.PatternInputBindingImpl;

/** The binding the mapper makes for this layout: PatternInputBindingImpl, under the layout's own name. */
public final class StubSecurityPatternBinding extends PatternInputBindingImpl {
    public StubSecurityPatternBinding(View view) {
        super(view);
    }
}
