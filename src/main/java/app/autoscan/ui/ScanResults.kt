package app.autoscan.ui

import app.model.ScannedMedia
import dao.ScanQueryCallable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import query.SqlQueryFactory

/** Reads the photos the gallery scan found, newest first, as the import sheet lists them. */
@Suppress("UNCHECKED_CAST")
suspend fun loadScanResults(viewModel: ScanViewModel): List<ScannedMedia> = withContext(Dispatchers.IO) {
    ScanQueryCallable(viewModel.docDao, SqlQueryFactory.acquire(0, "SELECT * FROM scannedmedia ORDER BY dateAdded DESC"), 0)
        .call() as List<ScannedMedia>
}
