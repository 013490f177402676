package app.ui.listener;

/** The same click receiver as app.listener.OnItemClickListener, as this package's bindings name it. */
public interface OnItemClickListener extends app.listener.OnItemClickListener {
}
