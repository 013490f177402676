package app.folder.tasks

import app.binding.addpage.DocumentDao
import app.binding.addpage.awaitDao
import app.model.CapturedImage
import app.model.Page
import tasks.FolderViewModel

// The folder screen's reads on the document DAO, and its captured-image write.

/** How many captured images are stored: the next free position. */
suspend fun DocumentDao.loadCounter(): Int = awaitDao { countCapturedImages(it) }

/** A document's pages in page order. */
suspend fun DocumentDao.loadPages(docId: Int): List<Page> = awaitDao { getPages(docId, it) }

/** Stores a captured image through the folder's view model. */
suspend fun addCapturedImage(viewModel: FolderViewModel, image: CapturedImage) = viewModel.addCapturedImage(image)
