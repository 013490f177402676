package app.tags.async

import app.binding.addpage.DocumentDao
import app.binding.addpage.TagRepository
import app.binding.addpage.awaitDao
import app.model.Page

// The suspend forms the tag and search screens call of the DAOs' continuation-taking methods.

/** A document's pages in page order. */
suspend fun DocumentDao.getPages(docId: Int): List<Page> = awaitDao { getPages(docId, it) }

/** How many tags are stored. */
suspend fun TagRepository.countTags(): Int = awaitDao<Any?> { countTags(it) }.let { (it as Number).toInt() }
