/*
 * A tag whose position is 0 first takes the current tag count as its position (for example, 5
 * stored tags give position 5), then goes to TagWriter with argument 0.
 */
package app.tags.async

import R1.e_2
import app.binding.addpage.TagWriter
import app.model.Tag

internal suspend fun restorePosition(state: Tag, viewModel: DocumentViewModel) {
    if (state.position == 0) {
        state.position = viewModel.repository.countTags()
    }
    val repo = viewModel.repository
    e_2.p(repo.database, TagWriter(repo, state, 0))
}
