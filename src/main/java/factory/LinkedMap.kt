package factory

/** A linked hash map; with accessOrder set, iteration runs from least to most recently used. */
class LinkedMap(accessOrder: Boolean) : LinkedHashMap<Any?, Any?>(16, 0.75f, accessOrder)
