/*
 * SupportSQLiteOpenHelper's callback, told when the database is created or upgraded.
 */
package callback

typealias OpenCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
