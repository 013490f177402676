package app.core;

/** A configuration that a ConfigObserver holds and is told about. */
public interface FaqHolder {
}
