/*
 * Wraps tag-screen tasks as suspend blocks that a coroutine launcher can run; each block stores
 * what its task needs and, when invoked, hands it to a view model or activity function.
 */
package app.tags.async

import app.model.AeroCategory
import app.model.AeroDocument
import app.model.Tag
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity

// The tag screens' tasks as blocks to launch, in the form the callers name them.

class CollectSecondPageLambda(
    private val tag: Tag,
    completion: Continuation<*>?,
    private val viewModel: DocumentViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs collectSecondPage with the stored view model and tag.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectSecondPage(viewModel, tag)
}

/**
 * The category arrives as a Ref.ObjectRef, and the ref itself rather than its value is passed on,
 * so a category set after the block is built is still seen.
 */
class CategoryAssignLambda(
    private val dialog: i3.e_2,
    private val documents: List<AeroDocument>,
    private val category: Ref.ObjectRef<*>,
    private val activity: TagDocumentsActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast only restores the element type lost to the star projection; a ref holding another
     * type fails when its element is read, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        activity.categoryAssignLambda(dialog, documents, category as Ref.ObjectRef<AeroCategory>, activity)
}

/**
 * Built like CategoryAssignLambda, but it runs the activity's move task.
 */
class CategoryMoveLambda(
    private val dialog: i3.e_2,
    private val documents: List<AeroDocument>,
    private val category: Ref.ObjectRef<*>,
    private val activity: TagDocumentsActivity
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        activity.categoryMoveLambda(dialog, documents, category as Ref.ObjectRef<AeroCategory>, activity)
}
