package sources

/** A source of graph nodes that TagRepository can be built on. */
interface NodeSource
