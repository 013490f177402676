package app.binding.addpage

/** Gallery scan tasks and media (MediaScanTask, ScannedMedia): AppDatabase.customFieldDao. */
class ScanRepository(@JvmField val database: Any?)
