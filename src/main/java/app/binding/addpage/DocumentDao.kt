/*
 * Reads and writes document data in a SQLite store. Batch loaders fill a caller-supplied key set
 * with categories, fields, pages or tags through one IN query, binding every key from index 1,
 * reading rows off a cursor and closing it in a finally block. Key sets above 999 entries skip the
 * query and go to a RelationFetcher tagged with a per-relation number. The other methods build a
 * parameterised query, or wrap an entity in a callable or transaction object, and hand it with a
 * continuation to a helper call; observing methods return a k1.x_2 built from the table names the
 * SQL reads. The eleven fields are untyped and are filled differently by the two constructors, and
 * every query method casts database to k1.q_2.
 */
package app.binding.addpage

import android.database.Cursor
import android.os.CancellationSignal
import app.documents.DocumentContinuation
import app.model.AeroCategory
import app.model.AeroDocument
import app.model.AeroField
import app.model.CapturedImage
import app.model.Page
import app.model.Tag
import o6.p0_2
import r6.c0_2
import r6.d0_2
import tech.cybevel.ixdavan.db.AppDatabase
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * The same eleven untyped fields serve both constructors, so what each field holds depends on
 * which constructor built the instance, not on its name.
 */
class DocumentDao {

    /**
     * Declared Any? so either constructor can store unrelated object kinds here; callers must cast
     * before use.
     */
    @JvmField
    val database: Any?

    @JvmField
    val firstEntityAdapter: Any?

    @JvmField
    val secondEntityAdapter: Any?

    @JvmField
    val thirdEntityAdapter: Any?

    @JvmField
    val secondStatement: Any?

    @JvmField
    val thirdStatement: Any?

    @JvmField
    val fourthStatement: Any?

    @JvmField
    val fifthStatement: Any?

    @JvmField
    val sixthStatement: Any?

    @JvmField
    val firstDaoAdapter: Any?

    @JvmField
    val baseDaoAdapter: Any?

    constructor(source: j1.n_2, callback: d7.a_2, presenterContext: T5.i, workerContext: T5.i) {
        // This constructor stores its arguments and presenter-related objects in the database and
        // adapter fields; the entity and statement names do not describe these values.
        database = source
        firstEntityAdapter = callback
        secondEntityAdapter = workerContext
        thirdEntityAdapter = d0_2.b(false)
        val presenter = Z0.e_2(this, presenterContext)
        secondStatement = presenter
        thirdStatement = AtomicInteger(0)
        // The presenter's j is combined with 2 and -1, then filtered with this instance and mapped
        // with 3, giving the flow checked below.
        val loadStates: r6.h_2 = d0_2.e(Z0.r_2(presenter.j, 2), -1)
        val filtered = Z0.h_2(loadStates, null, this)
        val mapped = N1.h_2(filtered, 3)
        val defaultDispatcher: v6.d_2 = o6.K_2.a
        val mainContext: p0_2 = t6.o_2.a
        // A non-null lookup on the context makes construction fail with IllegalArgumentException
        // naming the context, so no flow below is ever set up with such a context.
        if (mainContext.x(o6.A_2.b) != null) {
            val message = "Flow context cannot contain job in it. Had $mainContext"
            throw IllegalArgumentException(message.toString())
        }
        val mappedFlow: Any = mapped
        // The flow is passed to s6.c_2.a with the context only when the context differs from
        // T5.j_2.a and the flow is an s6.y_2; otherwise it stays as built.
        if (!kotlin.jvm.internal.j_2.a(mainContext, T5.j_2.a) && mappedFlow is s6.y_2) {
            s6.c_2.a(mappedFlow, mainContext, 0, 0, 6)
        }
        val pagesUpdated: c0_2 = presenter.k
        r6.X_2(pagesUpdated)
        fourthStatement = AtomicReference<Any?>(null)
        fifthStatement = CopyOnWriteArrayList<Any?>()
        // The list, atomic counter and atomic reference created here start empty, zero and null
        // respectively.
        sixthStatement = E8.d_2(this, 10)
        val initializer = Z0.a_2.b
        firstDaoAdapter = P5.g_2(initializer)
        baseDaoAdapter = H.e_2(this)
    }

    constructor(database: AppDatabase) {
        this.database = database
        // In this constructor every adapter and statement gets the same AppDatabase plus a
        // distinguishing number, and the entity adapters for 2 and 3 also get false.
        firstEntityAdapter = EntityAdapter(database, 1)
        secondEntityAdapter = EntityAdapter(database, 2, false)
        thirdEntityAdapter = EntityAdapter(database, 3, false)
        secondStatement = DaoStatement(database, 2)
        thirdStatement = DaoStatement(database, 3)
        fourthStatement = DaoStatement(database, 4)
        fifthStatement = DaoStatement(database, 5)
        sixthStatement = DaoStatement(database, 6)
        firstDaoAdapter = DaoAdapter(database, 1)
        baseDaoAdapter = DaoAdapter(database, 0)
    }

    fun loadCategories(categories: U.f_2) {
        // The g() check is made before any SQL is built, so on that path the database is never
        // touched.
        if (categories.g()) {
            return
        }
        // Key sets above 999 entries are handed to the chunked fetcher
        if (categories.j() > 999) {
            // Categories pass false here while the three list-valued loaders pass true, and each
            // loader gives RelationFetcher its own number (0 categories, 3 fields, 1 pages, 2
            // tags).
            O3.b_2.Y(categories, false, RelationFetcher(this, 0))
            return
        }
        val builder = P6.a_2.o("SELECT `catId`,`title`,`sub_title`,`parent`,`order`,`active`,`built_in`,`base_color`,`locked` FROM `AeroCategory` WHERE `catId` IN (")
        val count = categories.j()
        R1.e_2.f(count, builder)
        val sql = builder.append(")").toString()
        val queryPool = k1.u_2.Z
        // Placeholder count and bind count both come from j(), so the SQL and the arguments stay
        // in step: with 3 keys the arguments are bound at indexes 1, 2 and 3.
        val query = j5.b_2.d(count, sql)
        // Bind indexes start at 1 because SQLite numbers statement arguments from 1, while the key
        // set is walked from 0.
        var argIndex = 1
        var index = 0
        while (index < categories.j()) {
            query.B(argIndex, categories.h(index))
            argIndex++
            index++
        }
        // The cursor is closed in finally, so the early return when the key column is missing and
        // any exception while reading both still release it.
        val cursor: Cursor = G7.d_2.I(database as k1.q_2, query, false)
        try {
            val keyIndex = G.f_2.k("catId", cursor)
            // If catId is not in the result, the method returns without writing anything into the
            // set.
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getLong(keyIndex)
                if (categories.d(key)) {
                    // Entity columns are read by fixed position matching the SELECT order;
                    // keyIndex is used only to read the key, so catId is read twice, as a long key
                    // and as an int.
                    val catId = cursor.getInt(0)
                    val title = if (cursor.isNull(1)) null else cursor.getString(1)
                    val subTitle = if (cursor.isNull(2)) null else cursor.getString(2)
                    val parent = cursor.getInt(3)
                    val order = cursor.getInt(4)
                    // Integer columns are turned into booleans, with any nonzero value read as
                    // true.
                    val active = cursor.getInt(5) != 0
                    val builtIn = cursor.getInt(6) != 0
                    val baseColor = cursor.getInt(7)
                    val locked = cursor.getInt(8) != 0
                    categories.i(key, AeroCategory(catId, title, subTitle, parent, order, active, builtIn, baseColor, locked))
                }
            }
        } finally {
            cursor.close()
        }
    }

    fun loadFields(fields: U.f_2) {
        if (fields.g()) {
            return
        }
        if (fields.j() > 999) {
            O3.b_2.Y(fields, true, RelationFetcher(this, 3))
            return
        }
        val builder = P6.a_2.o("SELECT `fieldId`,`docId`,`title`,`value`,`type` FROM `AeroField` WHERE `docId` IN (")
        val count = fields.j()
        R1.e_2.f(count, builder)
        val sql = builder.append(")").toString()
        val queryPool = k1.u_2.Z
        val query = j5.b_2.d(count, sql)
        var argIndex = 1
        var index = 0
        while (index < fields.j()) {
            query.B(argIndex, fields.h(index))
            argIndex++
            index++
        }
        val cursor: Cursor = G7.d_2.I(database as k1.q_2, query, false)
        try {
            val keyIndex = G.f_2.k("docId", cursor)
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getLong(keyIndex)
                @Suppress("UNCHECKED_CAST")
                val list = fields.f(key, null) as ArrayList<Any?>?
                if (list != null) {
                    val fieldId = cursor.getInt(0)
                    val docId = cursor.getInt(1)
                    val title = if (cursor.isNull(2)) null else cursor.getString(2)
                    val value = if (cursor.isNull(3)) null else cursor.getString(3)
                    val type = if (cursor.isNull(4)) null else cursor.getString(4)
                    list.add(AeroField(fieldId, docId, title, value, type))
                }
            }
        } finally {
            cursor.close()
        }
    }

    fun loadPages(pages: U.f_2) {
        if (pages.g()) {
            return
        }
        if (pages.j() > 999) {
            O3.b_2.Y(pages, true, RelationFetcher(this, 1))
            return
        }
        // Unlike categories, pages are grouped by docId, so one key collects every page of that
        // document.
        val builder = P6.a_2.o("SELECT `pageId`,`docId`,`page_no`,`file_path` FROM `AeroPage` WHERE `docId` IN (")
        val count = pages.j()
        R1.e_2.f(count, builder)
        val sql = builder.append(")").toString()
        val queryPool = k1.u_2.Z
        val query = j5.b_2.d(count, sql)
        var argIndex = 1
        var index = 0
        while (index < pages.j()) {
            query.B(argIndex, pages.h(index))
            argIndex++
            index++
        }
        val cursor: Cursor = G7.d_2.I(database as k1.q_2, query, false)
        try {
            val keyIndex = G.f_2.k("docId", cursor)
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getLong(keyIndex)
                @Suppress("UNCHECKED_CAST")
                val list = pages.f(key, null) as ArrayList<Any?>?
                if (list != null) {
                    val pageId = cursor.getInt(0)
                    val docId = cursor.getInt(1)
                    val pageNo = cursor.getInt(2)
                    // file_path is the only nullable column read here; pageId, docId and page_no
                    // come back as 0 if stored as NULL, as getInt does.
                    val filePath = if (cursor.isNull(3)) null else cursor.getString(3)
                    list.add(Page(pageId, docId, pageNo, filePath))
                }
            }
        } finally {
            cursor.close()
        }
    }

    fun loadTags(tags: U.f_2) {
        if (tags.g()) {
            return
        }
        if (tags.j() > 999) {
            O3.b_2.Y(tags, true, RelationFetcher(this, 2))
            return
        }
        // Tags are reached through the DocTagCrossRef junction, so a tag linked to several
        // documents comes back once per requested document.
        val builder = P6.a_2.o("SELECT `AeroTag`.`tagId` AS `tagId`,`AeroTag`.`title` AS `title`,`AeroTag`.`base_color` AS `base_color`,`AeroTag`.`position` AS `position`,_junction.`docId` FROM `DocTagCrossRef` AS _junction INNER JOIN `AeroTag` ON (_junction.`tagId` = `AeroTag`.`tagId`) WHERE _junction.`docId` IN (")
        val count = tags.j()
        R1.e_2.f(count, builder)
        val sql = builder.append(")").toString()
        val queryPool = k1.u_2.Z
        val query = j5.b_2.d(count, sql)
        var argIndex = 1
        var index = 0
        while (index < tags.j()) {
            query.B(argIndex, tags.h(index))
            argIndex++
            index++
        }
        val cursor: Cursor = G7.d_2.I(database as k1.q_2, query, false)
        try {
            // This loader reads the key by position without a name lookup, so it has no early
            // return for a missing key column.
            while (cursor.moveToNext()) {
                // The junction's docId is the fifth selected column
                val key = cursor.getLong(4)
                @Suppress("UNCHECKED_CAST")
                val list = tags.f(key, null) as ArrayList<Any?>?
                if (list != null) {
                    val tagId = cursor.getInt(0)
                    val title = if (cursor.isNull(1)) null else cursor.getString(1)
                    val baseColor = cursor.getInt(2)
                    val position = cursor.getInt(3)
                    list.add(Tag(tagId, title, baseColor, position))
                }
            }
        } finally {
            cursor.close()
        }
    }

    fun insertDocument(document: CapturedImage, continuation: T5.d_2): Any? {
        // The trailing number in these callables picks the variant; the QueryCallable numbers in
        // this class are 2, 3, 4, 6, 7, 8 and 11.
        val callable = CapturedImageCallable(this, document, 1)
        return R1.e_2.p(database as k1.q_2, callable, continuation)
    }

    fun observeCapturedImages(): k1.x_2 {
        val queryPool = k1.u_2.Z
        val query = j5.b_2.d(0, "SELECT * FROM capturedimage ORDER BY position")
        // The table-name array lists the single table this query reads.
        return (database as k1.q_2).e.b(arrayOf("capturedimage"), false, QueryCallable(this, query, 6))
    }

    fun observeSharedDocuments(): k1.x_2 {
        val queryPool = k1.u_2.Z
        // The LEFT JOIN with BulkShare.docId IS NOT NULL keeps only documents that have a
        // BulkShare row, and a document with two such rows appears twice.
        val query = j5.b_2.d(
            0,
            "SELECT AeroDocument.* FROM AeroDocument LEFT JOIN BulkShare ON AeroDocument.docId=BulkShare.docId WHERE BulkShare.docId IS NOT NULL"
        )
        return (database as k1.q_2).e.b(arrayOf("AeroDocument", "BulkShare"), false, QueryCallable(this, query, 11))
    }

    fun countCapturedImages(continuation: T5.d_2): Any? {
        val queryPool = k1.u_2.Z
        val query = j5.b_2.d(0, "SELECT COUNT(*) FROM capturedimage")
        // A fresh CancellationSignal is created for each call, so cancelling one count does not
        // affect another.
        val signal = CancellationSignal()
        val callable = QueryCallable(this, query, 8)
        return R1.e_2.q(database as k1.q_2, false, signal, callable, continuation)
    }

    fun getPages(docId: Int, continuation: T5.d_2): Any? {
        val queryPool = k1.u_2.Z
        // Same SQL as observePages; this one-shot form uses QueryCallable variant 4, the observing
        // one variant 3.
        val query = j5.b_2.d(1, "SELECT * FROM AeroPage WHERE docId=? ORDER BY page_no")
        // The Int id is widened to a long for binding at argument 1.
        query.B(1, docId.toLong())
        val signal = CancellationSignal()
        val callable = QueryCallable(this, query, 4)
        return R1.e_2.q(database as k1.q_2, false, signal, callable, continuation)
    }

    fun observePages(docId: Int): k1.x_2 {
        val queryPool = k1.u_2.Z
        val query = j5.b_2.d(1, "SELECT * FROM AeroPage WHERE docId=? ORDER BY page_no")
        query.B(1, docId.toLong())
        return (database as k1.q_2).e.b(arrayOf("AeroPage"), false, QueryCallable(this, query, 3))
    }

    fun getDocument(docId: Int, continuation: T5.d_2): Any? {
        val queryPool = k1.u_2.Z
        // With docId selected by equality, the result has at most as many rows as share that
        // docId.
        val query = j5.b_2.d(1, "SELECT * FROM aerodocument WHERE docId=?")
        query.B(1, docId.toLong())
        val signal = CancellationSignal()
        val callable = QueryCallable(this, query, 2)
        return R1.e_2.q(database as k1.q_2, false, signal, callable, continuation)
    }

    fun saveDocument(document: CapturedImage, continuation: T5.d_2): Any? {
        val transaction = CapturedImageTransaction(this, document)
        // Saving and tag updates pass a transaction object to this helper, whereas insertDocument
        // and deleteDocument pass a callable to R1.e_2.p.
        return com.bumptech.glide.c_2.Z(database as k1.q_2, transaction, continuation)
    }

    fun updateDocumentTags(existingDocument: AeroDocument, tags: List<*>, continuation: T5.d_2): Any? {
        // The existing document and the new tag list are captured together so both are applied
        // within one transaction object.
        val transaction = DocumentTagsTransaction(this, existingDocument, tags)
        return com.bumptech.glide.c_2.Z(database as k1.q_2, transaction, continuation)
    }

    fun getAllCapturedImages(continuation: T5.d_2): Any? {
        val queryPool = k1.u_2.Z
        // Same SQL as observeCapturedImages, run once with variant 7 instead of observed with
        // variant 6.
        val query = j5.b_2.d(0, "SELECT * FROM capturedimage ORDER BY position")
        val signal = CancellationSignal()
        val callable = QueryCallable(this, query, 7)
        return R1.e_2.q(database as k1.q_2, false, signal, callable, continuation)
    }

    fun deleteDocument(document: AeroDocument, continuation: T5.d_2): Any? {
        val callable = DocumentCallable(this, document, 2)
        return R1.e_2.p(database as k1.q_2, callable, continuation)
    }

    fun deletePage(docId: Int, continuation: DocumentContinuation): Any? {
        // Here the id comes first and this last, the reverse of the argument order used by the
        // other callables in this class.
        val callable = DocumentIdCallable(docId, 1, this)
        return R1.e_2.p(database as k1.q_2, callable, continuation)
    }
}
