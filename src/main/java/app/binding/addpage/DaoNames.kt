package app.binding.addpage

// The search screen's names for two of AppDatabase's DAOs.
typealias FileDao = AppDao
typealias UserDao = ChildItemHolder
