package app.provider

/** Provides a value each time get is called. */
interface ValueProvider {
    fun get(): Any
}
