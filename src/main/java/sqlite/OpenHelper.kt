/*
 * Gives the SupportSQLiteOpenHelper interface a shorter name in this package.
 */
package sqlite

typealias OpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
