package home

import android.os.CancellationSignal
import app.binding.addpage.DocumentDao
import app.binding.addpage.QueryCallable
import app.model.AeroDocument

/** The documents not marked as synced (syncStatus != 1). */
internal suspend fun DocumentDao.getUnsyncedDocuments(): List<AeroDocument> = R1.e_2.q(
    database, false, CancellationSignal(), QueryCallable(this, j5.b_2.d(0, "SELECT * FROM AeroDocument WHERE syncStatus != 1"), 11)
) as List<AeroDocument>
