package app.binding.addpage

/** Notes (AeroNote, JSON columns through converters): AppDatabase.tagDao. */
class SelectedColorUpdater {
    @JvmField var converters: Any? = null
    @JvmField var database: Any? = null
    @JvmField var insertionAdapter: Any? = null
    @JvmField var deletionAdapter: Any? = null
    @JvmField var updateAdapter: Any? = null
}
