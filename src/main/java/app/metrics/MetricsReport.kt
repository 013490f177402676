package app.metrics

/** Dropped-event counts per log source: each entry a source and its (reason, count) pairs. */
class MetricsReport(@JvmField val entries: List<Any?>)
