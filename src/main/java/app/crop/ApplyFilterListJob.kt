/*
 * Runs two database actions on the IO dispatcher against the repository's database,
 * FilterIndexAction with the colour first and then FilterListAction with the labels, and returns
 * once both calls finish.
 */
package app.crop

import app.binding.addpage.FilterIndexAction
import app.binding.addpage.FilterListAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun applyFilterListJob(
    viewModel: FilterViewModel,
    color: Int,
    labels: List<String>
) {
    withContext(Dispatchers.IO) {
        val repository = viewModel.repository
        R1.e_2.p(repository.database, FilterIndexAction(color, 0, repository))
        R1.e_2.p(repository.database, FilterListAction(repository, labels, 1))
    }
}
