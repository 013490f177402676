package app.listener;

import android.view.View;

/**
 * A binding's click callback: hands each click on to the binding with the source id it was made
 * for. kind 0 is the only kind the bindings create.
 */
public class ClickListener implements View.OnClickListener {
    public final int sourceId;
    public final int kind;
    public final OnItemClickListener listener;

    public ClickListener(int sourceId, int kind, OnItemClickListener listener) {
        this.sourceId = sourceId;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(view, sourceId);
    }
}
