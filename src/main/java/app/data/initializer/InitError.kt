package app.data.initializer

/** The data store's final state after its initialisation failed with [error]. */
class InitError(@JvmField val error: Throwable)
