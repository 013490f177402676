package app.io.streams

/** A source whose streams TagRepository keeps; each stream gets a holder from StreamUtil.create(). */
interface StreamSource
