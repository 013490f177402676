package app.core;

/** An event sent to a ConfigObserver. */
public interface Event {
}
