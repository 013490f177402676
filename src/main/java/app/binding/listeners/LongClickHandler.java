package app.binding.listeners;

import android.view.View;

/** A binding's long-click callback: hands each long click on to the binding. */
public final class LongClickHandler implements View.OnLongClickListener {
    public final LongClickCallback callback;

    public LongClickHandler(LongClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLongClick(View view) {
        return callback.onCallbackLongClick(view);
    }
}
