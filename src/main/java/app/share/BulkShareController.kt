/*
 * Turns per-document actions on the bulk share screen into work: selecting toggles the document's
 * id in the host activity's view model, and opening starts DocumentActivity with the whole
 * document as an extra.
 */
package app.share

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.model.AeroDocument
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.share.BulkShareActivity

class BulkShareController(val actionHost: BulkShareActivity) {

    fun shareDocument(document: AeroDocument) {
        val bulkShareViewModel = actionHost.viewModel
        val docId = document.docId
        // Runs in viewModelScope, so the toggle is tied to the view model rather than to the
        // activity.
        bulkShareViewModel.viewModelScope.launch {
            bulkShareViewModel.toggleDocumentSelection(docId)
        }
    }

    fun openDocument(document: AeroDocument) {
        // Does nothing unless the activity is at least STARTED, for example after onStop.
        if (actionHost.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val intent = Intent(actionHost, DocumentActivity::class.java)
            intent.putExtra("document", document)
            actionHost.startActivity(intent)
        }
    }
}
