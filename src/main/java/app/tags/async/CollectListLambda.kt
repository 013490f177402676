/*
 * Wraps the whole tag list in a TagListWriter with argument 1 and passes it, with the repository's
 * database, to e_2.p.
 */
package app.tags.async

import R1.e_2
import app.binding.addpage.TagListWriter
import app.model.Tag

internal suspend fun collectList(viewModel: DocumentViewModel, items: List<Tag>) {
    val repo = viewModel.repository
    e_2.p(repo.database, TagListWriter(repo, items, 1))
}
