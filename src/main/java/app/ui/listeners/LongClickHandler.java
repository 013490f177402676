package app.ui.listeners;

/** app.listener.LongClickHandler, as this package's bindings name it. */
public final class LongClickHandler extends app.listener.LongClickHandler {
    public LongClickHandler(ItemLongClickListener listener) {
        super(listener);
    }
}
