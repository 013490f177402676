package app.binding.addpage

/** Categories (AeroCategory): AppDatabase.fileDao. */
class AppDao {
    @JvmField var database: Any? = null
    @JvmField var insertionAdapter: Any? = null
    @JvmField var deletionAdapter: Any? = null
    @JvmField var updateAdapter: Any? = null
}
