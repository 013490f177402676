package app.data;

/** A source of data that a future can be created from. */
public interface DataSource {
}
