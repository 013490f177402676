package app.sync

// A database task run inside the store's guard; its value is handed back.
interface GuardedSection {
    fun runDatabaseTask(): Any?
}
