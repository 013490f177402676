package app.binding.addpage

import androidx.room.RoomSQLiteQuery
import app.model.CategoryWithDocs
import java.util.concurrent.Callable

/**
 * Runs a category query (the home screen's built-in categories) and gives each category with its
 * documents, mapped as NoteQuery maps category rows.
 */
class CategoryListQuery(
    private val owner: AppDao,
    private val query: RoomSQLiteQuery,
    private val kind: Int
) : Callable<List<CategoryWithDocs>?> {

    @Suppress("UNCHECKED_CAST")
    override fun call(): List<CategoryWithDocs>? {
        val db = owner.database as k1.q_2
        return db.query(query).use { cursor ->
            NoteQuery(owner, k1.u_2(query), db, arrayOf("aerocategory"), 2).b(cursor) as List<CategoryWithDocs>
        }
    }
}
