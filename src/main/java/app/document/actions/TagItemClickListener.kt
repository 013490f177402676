/*
 * Links a tag picked from the dropdown to the shown document. On each click the dropdown text is
 * cleared and a document-tag cross reference is built from the document's id and the tag's id.
 * That reference is then passed to a view-model coroutine that stores it.
 */
package app.document.actions

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.AeroDocument
import tech.cybevel.ixdavan.db.entity.AeroTag
import app.model.DocTagCrossRef
import tech.cybevel.ixdavan.ui.document.DocumentActivity

class TagItemClickListener(
    private val document: AeroDocument,
    private val activity: DocumentActivity
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
            parent: AdapterView<*>,
            view: View?,
            position: Int,
            id: Long
    ) {
        activity.dialogBinding.dropdown.setText("")
        // The adapter must hold AeroTag items at this position, or the cast throws.
        val actualTag = parent.getItemAtPosition(position) as AeroTag
        val docTagCrossRef = DocTagCrossRef()
        docTagCrossRef.docId = document.docId
        docTagCrossRef.tagId = actualTag.tagId
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(block = RunTransactionCoroutine(viewModel, docTagCrossRef, null))
    }
}
