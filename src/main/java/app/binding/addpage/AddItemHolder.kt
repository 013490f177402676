package app.binding.addpage

/** Work status rows (AeroTask): AppDatabase.syncDao. */
class AddItemHolder(@JvmField val database: Any?)
