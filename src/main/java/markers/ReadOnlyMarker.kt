package markers

/** Marks a collection or iterator that offers no way to change its source. */
interface ReadOnlyMarker
