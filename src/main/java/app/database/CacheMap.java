package app.database;

import androidx.collection.ArrayMap;

/** The map of cached load paths, keyed by their classes. */
public class CacheMap extends ArrayMap {
}
