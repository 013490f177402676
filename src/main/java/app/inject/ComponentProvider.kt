package app.inject

/** Gives a component. */
interface ComponentProvider {
    fun get(): Any?
}
