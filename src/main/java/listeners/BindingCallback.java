package listeners;

import app.text.TextChangeListener;
import app.ui.binding.FolderSearchBinding;
import app.ui.binding.PinEntryBindingImpl;
import app.ui.binding.PreviewFormBindingImpl;

/**
 * The text-changed callback a binding hands to its own edit field: kind says which binding target
 * is, and the change marks the dirty bit under which that binding re-reads the text (12 the folder
 * search panel, whose text enables its button; 15 the add-field form, whose description text
 * enables its save button; 17 the PIN entry, whose four digits enable submit).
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
        switch (kind) {
            case 12: {
                FolderSearchBinding panel = (FolderSearchBinding) target;
                synchronized (panel) {
                    panel.dirtyFlags |= 2L;
                }
                panel.P();
                break;
            }
            case 15: {
                PreviewFormBindingImpl form = (PreviewFormBindingImpl) target;
                synchronized (form) {
                    form.dirtyFlags |= 8L;
                }
                form.P();
                break;
            }
            case 17: {
                PinEntryBindingImpl pinEntry = (PinEntryBindingImpl) target;
                synchronized (pinEntry) {
                    pinEntry.dirtyFlags |= 4L;
                }
                pinEntry.P();
                break;
            }
            default:
                break;
        }
    }
}
