/*
 * Compiles one UPDATE statement and runs it again for each captured image, setting the image's
 * position by its id.
 */
package app.binding.addpage

import androidx.room.RoomDatabase
import app.model.CapturedImage
import java.util.concurrent.Callable

/** Writes the captured pages' new positions (kind 2); run inside a Room transaction. */
class DocumentDaoCallable(
    private val dao: DocumentDao,
    private val documents: List<CapturedImage>,
    private val kind: Int
) : Callable<Unit> {
    override fun call() {
        // The statement is compiled once and reused for every image.
        val statement = (dao.database as RoomDatabase).openHelper.writableDatabase
            .compileStatement("UPDATE capturedimage SET position = ? WHERE id = ?")
        for (image in documents) {
            statement.bindLong(1, image.position.toLong())
            statement.bindLong(2, image.id.toLong())
            // An id with no matching row updates nothing and is not an error.
            statement.executeUpdateDelete()
            // Clears both parameters before the next image binds its own.
            statement.clearBindings()
        }
        // With an empty list, the statement is still compiled and closed, and no row changes.
        statement.close()
    }
}
