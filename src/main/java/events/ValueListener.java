package events;

/** A listener that a SearchFieldBinding keeps (the first one set) and hands on to its ListenerHost. */
public interface ValueListener {
}
