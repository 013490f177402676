package app.listeners;

/** The same long-click receiver as app.listener.ItemLongClickListener, as this package's bindings name it. */
public interface ItemLongClickListener extends app.listener.ItemLongClickListener {
}
