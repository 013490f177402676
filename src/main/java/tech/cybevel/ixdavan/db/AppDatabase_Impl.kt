/*
 * Wires the app database to its eleven DAOs and supplies the fixed schema data that the base class
 * requests through its overridden hooks. Each DAO sits in its own lazy holder and is built on the
 * first call to its accessor. Some DAOs receive the database through their constructor; others get
 * it, along with adapters and sometimes a Converters instance, inside an apply block. The hooks
 * hand over the table names, the open configuration, four auto-migration steps, an empty set and a
 * map of DAO classes.
 */
package tech.cybevel.ixdavan.db

import A.a_2
import C6.g_2
import android.content.Context
import converters.Converters
import dao.AttachmentDao
import dao.ChangeAdapter
import dao.ConvertingChangeAdapter
import dao.ConvertingInsertionAdapter
import dao.CustomFieldDao
import dao.FileDao
import dao.FolderDao
import dao.FormDao
import dao.InsertionAdapter
import dao.NoteDao
import dao.SettingsDao
import dao.SyncDao
import dao.TagDao
import dao.TemplateDao
import dao.UserDao
import delegate.Logger2
import app.tables.l_2
import migrations.AutoMigration
import s1.b_2
import s1.c_2
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so each DAO is created once per database instance.
     * The holder names do not follow the DAO types, so templateDao() reads this holder.
     */
    private val _documentDao: Lazy<TemplateDao> = lazy {
        TemplateDao(this@AppDatabase_Impl)
    }

    private val _categoryDao: Lazy<FileDao> = lazy {
        // FileDao's insertion, deletion and update adapters are built from the database and an
        // integer alone. TagDao and AttachmentDao differ: their converting adapters also receive
        // the DAO itself.
        FileDao().apply {
            database = this@AppDatabase_Impl
            insertionAdapter = InsertionAdapter(this@AppDatabase_Impl,0)
            deletionAdapter = ChangeAdapter(this@AppDatabase_Impl,0)
            updateAdapter = ChangeAdapter(this@AppDatabase_Impl,1)

        }
    }

    private val _pageDao: Lazy<SettingsDao> = lazy {
        SettingsDao(this@AppDatabase_Impl)
    }

    private val _tagDao: Lazy<FolderDao> = lazy {
        FolderDao(this@AppDatabase_Impl)
    }

    private val _secretDao: Lazy<TagDao> = lazy {
        // converters is assigned first, so it already holds Converters(11) when the adapters that
        // receive this DAO are constructed. The deletion adapter takes only the database, 9 and
        // false.
        TagDao().apply {
            converters = Converters(11)
            database = this@AppDatabase_Impl
            insertionAdapter = ConvertingInsertionAdapter(this,this@AppDatabase_Impl, 0);
            deletionAdapter = ChangeAdapter(this@AppDatabase_Impl,9,false)
            updateAdapter = ConvertingChangeAdapter(this,this@AppDatabase_Impl, 0)
        }
    }

    private val _fieldDao: Lazy<FormDao> = lazy {
        // Only insertion and deletion adapters are set for FormDao.
        FormDao().apply {
            database = this@AppDatabase_Impl
            insertionAdapter = InsertionAdapter(this@AppDatabase_Impl,10)
            deletionAdapter = ChangeAdapter(this@AppDatabase_Impl,20)
        }
    }

    private val _noteDao: Lazy<NoteDao> = lazy {
        NoteDao(this@AppDatabase_Impl)
    }

    private val _secureDao: Lazy<AttachmentDao> = lazy {
        // Built like TagDao, but with its own Converters(11) object, code 1 for the converting
        // adapters and 10 for deletion.
        AttachmentDao().apply {
            converters = Converters(11)
            database = this@AppDatabase_Impl
            insertionAdapter = ConvertingInsertionAdapter(this,this@AppDatabase_Impl, 1);
            deletionAdapter = ChangeAdapter(this@AppDatabase_Impl,10,false)
            updateAdapter = ConvertingChangeAdapter(this,this@AppDatabase_Impl, 1)
        }
    }

    private val _attachmentDao: Lazy<SyncDao> = lazy {
        SyncDao(this@AppDatabase_Impl)
    }

    private val _mediaDao: Lazy<UserDao> = lazy {
        UserDao(this@AppDatabase_Impl)
    }

    private val _customFieldDao: Lazy<CustomFieldDao> = lazy {
        CustomFieldDao(this@AppDatabase_Impl)
    }

    override fun d(): l_2 {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return l_2(this, shadowTablesMap, viewTables, "AeroDocument","AeroPage","AeroCategory",
                        "AeroTag","AeroField","AeroNote","CapturedImage","DocTagCrossRef","AeroSecure",
                        "AeroSecret","AeroTask","BulkShare","MediaScanTask","ScannedMedia","Attachment",
             )
    }

    public override fun e(config: g_2): c_2 {
        val _openCallback: a_2 = a_2(config, Logger2(this),
                "7211002d136406cdebb002bb4db2983f", "71cebcde8d57529319b020eaeebefe23")
        // The casts of config.f and config.h are non-null, so a null or differently typed value in
        // either throws here. config.g may be null.
        val _sqliteConfig: s1.a_2 = s1.a_2(config.f as Context, config.g as String?,
                _openCallback, false, false)
        return (config.h as b_2).a(_sqliteConfig)
    }

    /**
     * The argument is never read. The result always chains versions 2 to 6 one step at a time, so
     * a version 3 file runs 3→4, 4→5, then 5→6. The third arguments run 0 to 3 in order.
     */
    public override fun f(autoMigrationSpecsMap: LinkedHashMap<*, *>): List<*> {
        val migrations: MutableList<AutoMigration> = mutableListOf<AutoMigration>()
        migrations.add(AutoMigration(2,3,0))
        migrations.add(AutoMigration(3,4,1))
        migrations.add(AutoMigration(4,5,2))
        migrations.add(AutoMigration(5,6,3))
        return migrations
    }

    public override fun h(): Set<*> {
        val specs: MutableSet<Any> = HashSet<Any>()
        return specs
    }

    public override fun i(): Map<Class<*>, List<Class<*>>> {
        // Every DAO class served by the accessors below appears as a key, each mapped to an
        // immutable empty list.
        val daoList: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        daoList.put(TemplateDao::class.java, Collections.emptyList())
        daoList.put(FileDao::class.java, Collections.emptyList())
        daoList.put(SettingsDao::class.java, Collections.emptyList())
        daoList.put(FolderDao::class.java, Collections.emptyList())
        daoList.put(TagDao::class.java, Collections.emptyList())
        daoList.put(FormDao::class.java, Collections.emptyList())
        daoList.put(NoteDao::class.java, Collections.emptyList())
        daoList.put(AttachmentDao::class.java, Collections.emptyList())
        daoList.put(SyncDao::class.java, Collections.emptyList())
        daoList.put(UserDao::class.java, Collections.emptyList())
        daoList.put(CustomFieldDao::class.java, Collections.emptyList())
        return daoList
    }

    /**
     * Each accessor reads its lazy holder. The first call constructs and wires the DAO, and later
     * calls return that same object.
     */
    override fun fileDao(): FileDao = _categoryDao.value

    override fun templateDao(): TemplateDao = _documentDao.value

    override fun folderDao(): FolderDao = _tagDao.value

    override fun tagDao(): TagDao = _secretDao.value

    override fun attachmentDao(): AttachmentDao = _secureDao.value

    override fun noteDao(): NoteDao = _noteDao.value

    override fun settingsDao(): SettingsDao = _pageDao.value

    override fun syncDao(): SyncDao = _attachmentDao.value

    override fun userDao(): UserDao = _mediaDao.value

    override fun formDao(): FormDao = _fieldDao.value

    override fun customFieldDao(): CustomFieldDao = _customFieldDao.value
}
