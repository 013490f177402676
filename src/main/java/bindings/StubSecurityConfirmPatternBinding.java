package bindings;

import android.view.View;

import app.ui.binding.PatternConfirmBinding;

/** The binding the mapper makes for this layout: PatternConfirmBinding, under the layout's own name. */
public final class StubSecurityConfirmPatternBinding extends PatternConfirmBinding {
    public StubSecurityConfirmPatternBinding(View view) {
        super(view);
    }
}
