package registry

/** Hands out the registered instance of a type, or null when none is registered. */
interface TypeRegistry {
    fun <T> get(type: Class<T>): T?
}
