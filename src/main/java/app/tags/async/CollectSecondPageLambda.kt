/*
 * Wraps the tag in a TagWriter with argument 2 and passes it, with the repository's database, to
 * e_2.p.
 */
package app.tags.async

import R1.e_2
import app.binding.addpage.TagWriter
import app.model.Tag

internal suspend fun collectSecondPage(viewModel: DocumentViewModel, state: Tag) {
    val repo = viewModel.repository
    e_2.p(repo.database, TagWriter(repo, state, 2))
}
