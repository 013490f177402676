package app.binding.addpage

/** The lock record (AeroSecure): AppDatabase.noteDao / secureDao. */
class SecureDao(@JvmField val database: Any?)
