/*
 * Runs one of several small deferred actions against a single captured receiver, with the action
 * chosen by an integer fixed at construction. Each branch casts the receiver to the type its case
 * expects, and a receiver of any other type fails with ClassCastException. Branches return either
 * a built value or Unit. Case 0 reserves a file path in a shared set under a lock. Case 9 builds a
 * paging source over top-level categories that are not built in. The else branch builds and
 * configures a SQLiteOpenHelper.
 */
package app.data.initializer

import D6.j_2
import I1.f_2
import N1.c_2
import Z0.B_2
import Z0.T_2
import Z0.W_2
import Z0.Z_2
import Z0.b0_2
import Z0.e_2
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.g0_2
import dao.CategoryPagingSource
import app.tables.q_2
import kotlin.jvm.internal.Lambda
import java.io.File
import java.math.BigInteger
import t1.d_2
import t1.g_2
import t1.h_2
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.notes.NoteListActivity
import tech.cybevel.ixdavan.ui.search.SearchActivity
import tech.cybevel.ixdavan.ui.secret.SecretListActivity
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity
import app.category.DocumentViewModel

/**
 * Runs one of several no-argument lambdas, chosen by [switchingField], on [capturedThis].
 */
class DispatchLambda(
    @JvmField val capturedThis: Any,
    @JvmField val switchingField: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * switchingField never changes after construction, so every call on one instance runs the same
     * branch.
     */
    override fun invoke(): Any? {
        return when (switchingField) {
            0 -> {
                val file = (capturedThis as DataStoreImpl).produceFile() as File
                val absolutePath = file.absolutePath
                // The membership check and the add share one lock, so two stores on the same path
                // cannot both pass the check before either one is registered.
                synchronized(DataStoreImpl.lock) {
                    val filesInUse = DataStoreImpl.activeFiles
                    // Paths are compared as absolute strings, so two File objects that spell the
                    // same location differently still clash. A clash throws IllegalStateException
                    // and leaves the set unchanged.
                    if (absolutePath in filesInUse) {
                        error(
                            "There are multiple DataStores active for the same file: $file. " +
                                    "You should either maintain your DataStore as a singleton or confirm " +
                                    "that there is no two DataStore's active on the same file (by confirming that " +
                                    "the scope is cancelled)."
                        )
                    }
                    filesInUse.add(absolutePath)
                }
                file
            }
            1 -> run {
                val it = capturedThis as IxdavanApp
                // The app's one lazy initializer (IxdavanApp.database): the shared database.
                tech.cybevel.ixdavan.db.AppDatabase.getDatabase(it)
            }
            2 -> run {
                val it = capturedThis as f_2
                // Packs three values into one number, with each earlier field moved 32 bits
                // further up; for example, a=1, b=2, c=3 gives 2^64 + 2·2^32 + 3.
                BigInteger.valueOf(it.a.toLong())
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(it.b.toLong()))
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(it.c.toLong()))
            }
            3 -> run {
                val it = capturedThis as Array<r6.h_2>
                // Only the length of the captured array is used; the new array starts with every
                // slot null.
                arrayOfNulls<c_2>(it.size)
            }
            4 -> run {
                val it = capturedThis as W_2
                // Only a cached REFRESH event is handed out.
                val event = Q5.k_2.s0(
                    ((it.b.a as j_2).d as B_2).b()
                ) as b0_2?
                if (event is Z_2 && event.a == T_2.REFRESH) event else null
            }
            5 -> run {
                val it = capturedThis as e_2
                // The branch returns Unit whatever this call returns.
                it.k.c(Unit)
                Unit
            }
            6 -> run {
                val it = capturedThis as g0_2
                // Returns whatever this call returns, unlike the neighbouring branches that return
                // Unit.
                androidx.lifecycle.T_2.g(it)
            }
            7 -> run {
                val it = capturedThis as FolderActivity
                // Cases 7 and 14 call refresh on the adapter, while cases 8, 10, 12 and 13 call B
                // instead.
                it.adapter.refresh()
                Unit
            }
            8 -> run {
                val it = capturedThis as MainActivity
                it.userDefinedCategoryAdapter.B()
                Unit
            }
            9 -> run {
                val it = capturedThis as DocumentViewModel
                val dao = it.categoryDao
                // Selects only rows whose parent is 0 and built_in is 0.
                val query = j5.b_2.d(0, "SELECT * FROM aerocategory WHERE parent=0 AND built_in=0")
                val tables = arrayOf("AeroDocument", "aerocategory")
                // dao.database is cast to k1.q_2, so a database of any other type throws here.
                CategoryPagingSource(dao, query, dao.database as k1.q_2, tables, 2)
            }
            10 -> run {
                val it = capturedThis as NoteListActivity
                it.adapter.B()
                Unit
            }
            11 -> run {
                val it = capturedThis as U.l_2
                it.k()
            }
            12 -> run {
                val it = capturedThis as SearchActivity
                it.adapter.B()
                Unit
            }
            13 -> run {
                val it = capturedThis as SecretListActivity
                it.adapter.B()
                Unit
            }
            14 -> run {
                val it = capturedThis as TagDocumentsActivity
                it.adapter.refresh()
                Unit
            }
            else -> run {
                val it = capturedThis as h_2
                // A named database may be placed in the no-backup directory.
                val helper: SQLiteOpenHelper = if (it.b != null && it.d) {
                    val noBackupFilesDir = it.a.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, it.b).absolutePath
                    // The name is replaced by an absolute path under noBackupFilesDir; every other
                    // argument matches the else branch.
                    g_2(
                        it.a,
                        absolutePath,
                        d_2(),
                        it.c,
                        it.e
                    )
                } else {
                    // When b is null or d is false, b is passed through unchanged.
                    g_2(
                        it.a,
                        it.b,
                        d_2(),
                        it.c,
                        it.e
                    )
                }
                // Both branches reach this step, so write-ahead logging follows X for every helper
                // returned.
                helper.setWriteAheadLoggingEnabled(it.X)
                helper
            }
        }
    }
}
