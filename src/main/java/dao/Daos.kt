package dao

// The DAO types as AppDatabase_Impl names them: the same classes AppDatabase declares.
typealias FileDao = app.binding.addpage.AppDao
typealias TagDao = app.binding.addpage.SelectedColorUpdater
typealias FormDao = app.binding.addpage.FragmentHost
typealias NoteDao = app.binding.addpage.SecureDao
typealias AttachmentDao = app.binding.addpage.CategoryPopupMenu
typealias SyncDao = app.binding.addpage.AddItemHolder
typealias UserDao = app.binding.addpage.ChildItemHolder
typealias CustomFieldDao = app.binding.addpage.ScanRepository
