package app.database

/** A map from row ids (long) to values, for relation loading: the relation loaders' key map (U.f_2). */
class LongKeyedMap<E> : U.f_2()
