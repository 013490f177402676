package listeners;

import app.text.TextChangeListener;
import app.ui.binding.PreviewFormBindingImpl;

/**
 * The text-changed callback a binding hands to its own edit field: kind says which binding target
 * is (15 the add-field form, whose description text enables its save button).
 */
public final class BindingCallback implements TextChangeListener {
    public final Object target;
    public final int kind;

    public BindingCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (kind == 15) {
            // Dirty bit 8 of the form re-runs its description check on the next pass.
            PreviewFormBindingImpl form = (PreviewFormBindingImpl) target;
            synchronized (form) {
                form.dirtyFlags |= 8L;
            }
            form.P();
        }
    }
}
