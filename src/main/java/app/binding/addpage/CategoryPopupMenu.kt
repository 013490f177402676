package app.binding.addpage

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import androidx.room.CoroutinesRoom
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import app.model.Secret
import java.util.concurrent.Callable

/**
 * Secrets (AeroSecret, custom fields through converters): AppDatabase.attachmentDao / secretDao.
 * Built with a context and an anchor view, the same class is the category popup menu.
 */
class CategoryPopupMenu : ConvertingDao {
    private var popup: PopupMenu? = null

    constructor() : super()

    constructor(context: Context, anchor: View) : super() {
        popup = PopupMenu(context, anchor)
    }

    val menuInflater: MenuInflater get() = popup!!.menuInflater

    fun menuInflater(): MenuInflater = menuInflater

    val menu: Menu get() = popup!!.menu

    /** The work the menu started; LambdaDispatcher kind 11 cancels it. */
    val job: kotlinx.coroutines.Job = kotlinx.coroutines.Job()

    /** The menu's item click listener. */
    var listener: Any? = null
        set(value) {
            field = value
            popup!!.setOnMenuItemClickListener(value as PopupMenu.OnMenuItemClickListener?)
        }

    fun setOnMenuItemClickListener(listener: PopupMenu.OnMenuItemClickListener) {
        this.listener = listener
    }

    fun show() = popup!!.show()

    /** Inserts a secret in a transaction and returns its row id. */
    suspend fun insert(secret: Secret): Long =
        CoroutinesRoom.execute(database as RoomDatabase, true, Callable { (database as RoomDatabase).runInTransaction(Callable { (insertionAdapter as AddClickListener).insert(secret) }) })

    /** Updates a secret in a transaction. */
    suspend fun update(secret: Secret) {
        CoroutinesRoom.execute(database as RoomDatabase, true, Callable { (database as RoomDatabase).runInTransaction(Callable { (updateAdapter as FaqHolder).handle(secret) }) })
    }

    /** Deletes a secret in a transaction. */
    suspend fun delete(secret: Secret) {
        CoroutinesRoom.execute(database as RoomDatabase, true, Callable { (database as RoomDatabase).runInTransaction(Callable { (deletionAdapter as UpdateDao).delete(secret) }) })
    }

    /**
     * The secrets whose account title or user name holds the query (all of them for ""), newest
     * first, as pages of the table that reload when it changes.
     */
    fun getAllSecrets(query: String): DataSource.Factory<Int, Secret> = object : DataSource.Factory<Int, Secret>() {
        override fun create(): DataSource<Int, Secret> = SecretPages(this@CategoryPopupMenu, query)
    }

    private class SecretPages(private val dao: CategoryPopupMenu, private val search: String) : PositionalDataSource<Secret>() {
        private val db = dao.database as RoomDatabase
        private val observer = object : InvalidationTracker.Observer(arrayOf("aerosecret")) {
            override fun onInvalidated(tables: Set<String>) = invalidate()
        }

        init {
            db.invalidationTracker.addWeakObserver(observer)
        }

        private val where = "FROM aerosecret WHERE accountTitle LIKE '%' || ? || '%' OR userName LIKE '%' || ? || '%'"

        private fun count(): Int {
            val query = j5.b_2.d(2, "SELECT COUNT(*) $where")
            query.i(1, search); query.i(2, search)
            return db.query(query).use { if (it.moveToFirst()) it.getInt(0) else 0 }.also { query.release() }
        }

        private fun rows(offset: Int, limit: Int): List<Secret> {
            val query = j5.b_2.d(4, "SELECT * $where ORDER BY id DESC LIMIT ? OFFSET ?")
            query.i(1, search); query.i(2, search)
            query.B(3, limit.toLong()); query.B(4, offset.toLong())
            return (AccountQuery(dao, query, 2).call() as List<Secret?>).filterNotNull()
        }

        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Secret>) {
            val total = count()
            val start = computeInitialLoadPosition(params, total)
            callback.onResult(rows(start, computeInitialLoadSize(params, start, total)), start, total)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Secret>) {
            callback.onResult(rows(params.startPosition, params.loadSize))
        }
    }
}
