package app.codec;

/** Builds the registry's handler for one type. */
public interface Factory {
}
