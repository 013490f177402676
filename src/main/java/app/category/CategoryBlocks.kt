package app.category

import app.ui.binding.ListPanelBinding
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import tech.cybevel.ixdavan.ui.main.MainActivity

/** [createDocumentAction] as a block to launch, in the form the category dialog names it. */
class CreateDocumentAction(
    private val categoryRef: Any,
    private val dialog: i3.e_2,
    private val binding: ListPanelBinding,
    private val activity: MainActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        createDocumentAction(categoryRef as Ref.ObjectRef<app.model.AeroCategory>, dialog, binding, activity)
}
