package converters

/** The converters instance a DAO holds (AppDatabase_Impl builds it with a fixed kind). */
class Converters(@JvmField val kind: Int) : app.converters.Converters()
