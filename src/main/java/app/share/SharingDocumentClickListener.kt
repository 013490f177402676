/*
 * Picks the share action for one document on click, based on the index fixed by the constructor
 * used. Each action runs in the activity's lifecycleScope, so it is cancelled when the activity is
 * destroyed.
 */
package app.share

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model.AeroDocument
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.ui.share.SharingActivity

/**
 * Share click handler for a document in [SharingActivity].
 * Index 0 shares the document (PDF directly, images otherwise); index 1 shares it as images.
 */
class SharingDocumentClickListener private constructor(
        val index: Int,
        val document: AeroDocument,
        val activity: SharingActivity,
) : View.OnClickListener
{

    // Argument order selects the mode: (document, activity) gives index 0, and (activity,
    // document) below gives index 1.
    constructor(document: AeroDocument, activity: SharingActivity) : this(0, document, activity)

    constructor(activity: SharingActivity, document: AeroDocument) : this(1, document, activity)


    override fun onClick(v: View?) {
        when (index) {
            0 -> if (document.contentType == "pdf") {
                activity.lifecycleScope.launch { SharePdfAction(document, activity).share() }
            } else {
                activity.lifecycleScope.launch { SharePdfExportAction(document, activity).share() }
            }
			else -> activity.lifecycleScope.launch { ShareSelectedPagesAction(document, activity).share() }

		}
    }
}
