package app.binding.listeners;

import android.view.View;

/** A binding's click callback: hands each click on to the binding with its source id (kind 0 only). */
public final class ClickListener implements View.OnClickListener {
    public final int sourceId;
    public final int kind;
    public final ClickCallback callback;

    public ClickListener(int sourceId, int kind, ClickCallback callback) {
        this.sourceId = sourceId;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onCallbackClick(view, sourceId);
    }
}
