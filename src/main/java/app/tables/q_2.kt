package app.tables

import C6.g_2
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import s1.c_2

/**
 * Room's RoomDatabase under the names the generated code uses: d = createInvalidationTracker (kept in
 * e), e(config) = createOpenHelper, f = getAutoMigrations, h = getRequiredAutoMigrationSpecs,
 * i = getRequiredTypeConverters, a = assertNotMainThread, b = assertNotSuspendingTransaction,
 * g = getOpenHelper.
 */
abstract class q_2 : app.tables.RoomDatabase() {
    override val invalidationTracker: l_2
        get() = e

    protected abstract fun d(): l_2

    protected abstract fun e(config: g_2): c_2

    open fun f(autoMigrationSpecsMap: LinkedHashMap<*, *>): List<*> = emptyList<Migration>()

    open fun h(): Set<*> = emptySet<Any>()

    open fun i(): Map<Class<*>, List<Class<*>>> = emptyMap()

    fun a() = assertNotMainThread()

    fun g(): c_2 = openHelper as c_2

    override fun createInvalidationTracker(): InvalidationTracker = d().also { e = it } // e: k1.q_2's tracker field

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = e(g_2(config))

    @Suppress("UNCHECKED_CAST")
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        f(LinkedHashMap(autoMigrationSpecs)) as List<Migration>

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
        h() as Set<Class<out AutoMigrationSpec>>

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = i()

    /** What Room's generated open callback does once the file is open: track it and tell the callbacks. */
    fun opened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    fun created(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        val tables = ArrayList<String>()
        db.query("SELECT name FROM sqlite_master WHERE type = 'table'").use {
            while (it.moveToNext()) tables.add(it.getString(0))
        }
        runInTransaction {
            tables.filter { !it.startsWith("sqlite_") && !it.startsWith("android_") && it != "room_master_table" }
                .forEach { db.execSQL("DELETE FROM `$it`") }
        }
    }
}
