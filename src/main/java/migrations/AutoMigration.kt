package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import delegate.Logger2

/**
 * One step of the auto-migration chain (kind = its place in it). The earlier schemas are not in the
 * code, so each step creates whatever tables of version 6 are still missing.
 */
class AutoMigration(startVersion: Int, endVersion: Int, @JvmField val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        Logger2.TABLES.forEach { db.execSQL(it.replaceFirst("CREATE TABLE", "CREATE TABLE IF NOT EXISTS")) }
    }
}
