package app.binding.addpage

/** AppDatabase.userDao. */
class ChildItemHolder(@JvmField val database: Any?)
