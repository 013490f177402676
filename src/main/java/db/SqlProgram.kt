package db

// A compiled statement whose arguments are bound by position (the SQLite support library's own type).
typealias SqlProgram = androidx.sqlite.db.SupportSQLiteProgram
