package app.database

import androidx.collection.LongSparseArray

/** A map from row ids (long) to values, for relation loading. */
class LongKeyedMap<E> : LongSparseArray<E>()
