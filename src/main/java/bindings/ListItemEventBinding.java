package bindings;

import android.util.SparseIntArray;
import android.view.View;

import app.model.storage.AuditEvent;

import app.ui.binding.DocumentRowBinding;

/** The binding the mapper makes for this layout: DocumentRowBinding, under the layout's own name. */
public final class ListItemEventBinding extends DocumentRowBinding {
    /** None of this layout's views is found by id: each carries its binding tag. */
    public static final SparseIntArray viewsWithIds = null;

    public ListItemEventBinding(View view, android.widget.TextView firstTextView, android.widget.TextView secondTextView, android.widget.TextView thirdTextView) {
        super(view, firstTextView, secondTextView, thirdTextView);
    }

    public AuditEvent event;
    public long dirtyFlags;

    @Override
    public void setSortOption(AuditEvent event) {
        this.event = event;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        P();
    }

    @Override
    public void M() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        P();
    }

    @Override
    public boolean K() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void H() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
