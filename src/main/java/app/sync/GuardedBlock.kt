package app.sync

// Work run inside the store's guard (one transaction or lock); its value is handed back.
interface GuardedBlock {
    fun execute(): Any?
}
