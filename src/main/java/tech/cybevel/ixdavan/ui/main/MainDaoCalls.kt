package tech.cybevel.ixdavan.ui.main

import app.binding.addpage.DocumentDao
import app.binding.addpage.QueryCallable

/** The documents opened most recently (lastAccessed set), newest first, re-read when documents change. */
internal fun DocumentDao.observeRecentDocuments(): k1.x_2 {
    val query = j5.b_2.d(1, "SELECT * FROM AeroDocument WHERE lastAccessed > 0 ORDER BY lastAccessed DESC LIMIT ?")
    query.B(1, 10)
    return (database as k1.q_2).e.b(arrayOf("AeroDocument"), false, QueryCallable(this, query, 11))
}
