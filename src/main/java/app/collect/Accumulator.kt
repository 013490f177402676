package app.collect

/** Collects the entries of a report as they are read. */
class Accumulator(initialCapacity: Int) : ArrayList<Any?>(initialCapacity)
