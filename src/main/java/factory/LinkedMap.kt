package factory

/** A linked hash map; with accessOrder set, iteration runs from least to most recently used. */
class LinkedMap<K, V>(accessOrder: Boolean) : LinkedHashMap<K, V>(16, 0.75f, accessOrder)
