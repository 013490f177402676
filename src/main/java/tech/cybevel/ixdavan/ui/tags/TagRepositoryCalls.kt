package tech.cybevel.ixdavan.ui.tags

import androidx.room.RoomDatabase
import app.binding.addpage.TagRepository
import app.model.Tag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes each tag back over its row (e.g. its new position after a drag), in one transaction. */
internal suspend fun TagRepository.insertAll(tags: List<Tag>) = withContext(Dispatchers.IO) {
    val db = database as RoomDatabase
    db.runInTransaction {
        for (tag in tags) {
            db.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO AeroTag (tagId, title, base_color, position) VALUES (nullif(?, 0), ?, ?, ?)",
                arrayOf<Any?>(tag.tagId, tag.title, tag.baseColor, tag.position)
            )
        }
    }
}
