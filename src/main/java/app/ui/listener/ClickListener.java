package app.ui.listener;

/** app.listener.ClickListener, as this package's bindings name it. */
public final class ClickListener extends app.listener.ClickListener {
    public ClickListener(int sourceId, int kind, OnItemClickListener listener) {
        super(sourceId, kind, listener);
    }
}
