/*
 * Acts on a list of documents when a dialog button is tapped, launching the work in the activity's
 * lifecycleScope so it is cancelled if the activity is destroyed. Mode 0 imports the documents
 * through ImportDocumentsTask. Mode 1 moves them through MoveDocumentsTask into the category held
 * at the moment of the click.
 */
package app.folder.tasks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model.AeroCategory
import app.model.AeroDocument
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.ui.folder.FolderActivity

/**
 * The two secondary constructors take the same types in a different order, with activity second
 * for mode 1 and first for mode 0, so swapping those arguments selects the other mode.
 */
class FolderClickListener constructor(
    private val mode: Int,
    // read when clicked, so a category chosen after creation is used
    private val targetCategory: Ref.ObjectRef<AeroCategory?>,
    private val activity: FolderActivity,
    private val documents: List<AeroDocument>,
    private val fileActionDialog: i3.e_2
) : View.OnClickListener {

    // mode 1: runs only once a target category has been chosen
    constructor(
        targetCategory: Ref.ObjectRef<AeroCategory?>,
        activity: FolderActivity,
        documents: List<AeroDocument>,
        fileActionDialog: i3.e_2
    ) : this(1, targetCategory, activity, documents, fileActionDialog)

    // mode 0: hands the category holder itself to the task
    constructor(
        activity: FolderActivity,
        targetCategory: Ref.ObjectRef<AeroCategory?>,
        documents: List<AeroDocument>,
        fileActionDialog: i3.e_2
    ) : this(0, targetCategory, activity, documents, fileActionDialog)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.lifecycleScope.launch {
                    ImportDocumentsTask(targetCategory, documents, activity, fileActionDialog).run()
                }
            }
            else -> {
                // A null category means none has been chosen yet, so nothing is launched and the
                // dialog passed in is left as it is.
                val category = targetCategory.element
                if (category != null) {
                    activity.lifecycleScope.launch {
                        MoveDocumentsTask(documents, fileActionDialog, activity, category).run()
                    }
                }
            }
        }
    }
}
