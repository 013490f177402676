/*
 * On click, launches a coroutine on the activity's lifecycle scope. Kind 0 runs
 * CategoryAssignLambda and any other kind runs CategoryMoveLambda, each given the same dialog,
 * documents and target category, which is passed as a shared Ref.ObjectRef rather than as a value.
 */
package app.tags.async

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model.AeroDocument
import i3.e_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity

class MoveDocumentsClickListener(
        private val activity: TagDocumentsActivity,
        private val targetCategory: Ref.ObjectRef<Any?>,
        private val documents: List<AeroDocument>,
        private val fileActionDialog: e_2,
        private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 0)
            activity.lifecycleScope.launch(block = CategoryAssignLambda(fileActionDialog, documents, targetCategory, activity))
        else
            activity.lifecycleScope.launch(block = CategoryMoveLambda(fileActionDialog, documents, targetCategory, activity))
    }
}
