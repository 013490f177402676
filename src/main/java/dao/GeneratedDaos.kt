package dao

// The DAO types AppDatabase_Impl names that are the generated DAO classes in app.binding.addpage.
typealias TemplateDao = app.binding.addpage.DocumentDao
typealias DocumentDao = app.binding.addpage.DocumentDao
typealias SettingsDao = app.binding.addpage.TagRepository
typealias FolderDao = app.binding.addpage.ViewHelper
