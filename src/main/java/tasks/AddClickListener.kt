package tasks

import app.folder.tasks.DocumentAdapterTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import tech.cybevel.ixdavan.ui.folder.FolderActivity

/** Collects the folder's paged documents into its list, each page set through DocumentAdapterTask. */
class AddClickListener(private val activity: FolderActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.documents.collectLatest { DocumentAdapterTask(activity).run(it) }
    }
}
