package app.store

// Turns what the store read (a cursor, a row) into a result.
interface StoreFunction {
    fun transform(p0: Any?): Any?
}
