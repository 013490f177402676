package app.supplier

// Supplies a value on demand.
interface ValueSupplier {
    fun get(): Any?
}
