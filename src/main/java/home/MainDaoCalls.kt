package home

import app.binding.addpage.DocumentDao
import app.category.onDatabase
import app.category.readAll
import app.category.toDocument
import app.model.AeroDocument

/** The documents not marked as synced (syncStatus != 1). */
internal suspend fun DocumentDao.getUnsyncedDocuments(): List<AeroDocument> = onDatabase(database) {
    readAll("SELECT * FROM AeroDocument WHERE syncStatus != 1", emptyArray()) { toDocument() }
}
