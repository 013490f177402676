package app.sources

/** Where a recorded event comes from. */
interface EventSource
