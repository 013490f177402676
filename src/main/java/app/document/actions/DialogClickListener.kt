/*
 * Handles the confirm clicks of dialogs from several screens through one listener, chosen by the
 * integer action. The four constructor values are untyped, and each branch casts them to the types
 * it expects, so a caller must pass objects that match its action or the click fails with a
 * ClassCastException. Most branches rename an item: they read the text field, show an error on the
 * layout if the input is rejected, and otherwise update the model, start the save in a coroutine
 * and dismiss the dialog at once. The other branches start document creation from a file dialog
 * and open a size picker for sharing.
 */
package app.document.actions

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.view.View
import app.binding.addpage.ComponentHolder
import app.binding.addpage.EditCategoryBinding
import app.category.CategoryQueryContinuation
import app.category.CreateDocumentAction
import app.category.MainViewModel
import app.dialog.FileActionDialog
import app.model.AeroCategory
import app.model.AeroDocument
import app.model.AeroTag
import app.model.TagWithDocuments
import app.model.storage.ItemSize
import app.search.actions.DocumentSaver
import app.search.actions.SearchViewModel
import app.share.ShareDialogClickListener
import app.tags.async.CollectSecondPageLambda
import app.tags.async.TagViewModel
import app.ui.binding.ListPanelBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.search.SearchActivity
import tech.cybevel.ixdavan.ui.share.TemplateShareActivity
import tech.cybevel.ixdavan.ui.tags.ManageTagsActivity
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity

/**
 * What payload, host, subject and dialog hold depends on action; for action 3 they change roles,
 * and host carries a Ref.ObjectRef instead of an activity.
 */
class DialogClickListener(
        val payload: Any,
        val host: Any,
        val subject: Any,
        val dialog: Any,
        val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored; all inputs come from the constructor values.
     */
    override fun onClick(view: View?) {
        // action selects which screen's dialog button this click belongs to
        when (action) {
            // Renames a document on the document screen, working on a copy so the object passed in
            // keeps its old title.
            0 -> {
                val initialValue: Int = DocumentActivity.initialValue
                val binding: ComponentHolder = payload as ComponentHolder
                val host: DocumentActivity = host as DocumentActivity
                val document: AeroDocument = subject as AeroDocument
                val dialog: h.G_2 = dialog as h.j_2
                // Only an empty string is rejected, so a title of three spaces has length 3 and is
                // accepted.
                if ((binding.secondary as TextInputEditText).text.toString().length == 0) {
                    (binding.tertiary as TextInputLayout).setError(host.getString(R.string.invalid_new_name_title))
                } else {
                    var newDocument: AeroDocument = document.copy()
                    newDocument.title = (binding.secondary as TextInputEditText).text.toString()
                    // The rename branches for documents all set syncStatus to 3 before saving.
                    newDocument.syncStatus = 3
                    val viewModel: DocumentViewModel = host.viewModel
                    // The save runs in viewModelScope while the dialog is dismissed straight away,
                    // so the dialog closes without waiting for the save to finish.
                    viewModel.viewModelScope.launch(
                        block = ItemDeleteSuspend(viewModel, newDocument, null)
                    )
                    dialog.dismiss()
                }
            }
            // Renames on the folder screen by changing the passed document in place, so any other
            // holder of that object sees the new title even before saveItem runs.
            1 -> {
                val binding: ComponentHolder = payload as ComponentHolder
                val host: FolderActivity = host as FolderActivity
                val document: AeroDocument = subject as AeroDocument
                val dialog: h.G_2 = dialog as h.j_2
                if ((binding.secondary as TextInputEditText).text.toString().length == 0) {
                    (binding.tertiary as TextInputLayout).setError(host.getString(R.string.invalid_new_name_title))
                } else {
                    val title: String = (binding.secondary as TextInputEditText).text.toString()
                    document.title = title
                    document.syncStatus = 3
                    val DEFAULT_VALUE: Int = FolderActivity.DEFAULT_VALUE
                    host.viewModel.saveItem(document)
                    dialog.dismiss()
                }
            }
            // Edits a category on the main screen; here the dialog is a plain DialogInterface and
            // the bindings come from EditCategoryBinding.
            2 -> {
                val binding: EditCategoryBinding = payload as EditCategoryBinding
                val host: MainActivity = host as MainActivity
                val des: AeroCategory = subject as AeroCategory
                val dialog = dialog as android.content.DialogInterface
                // The title is tested by m6.l_2.P rather than by a length check; when it returns
                // true the error is shown and nothing is saved.
                if (
                    m6.l_2.P((binding.titleInput as TextInputEditText).text.toString())
                ) {
                    (binding.titleLayout as TextInputLayout).setError(host.getString(R.string.invalid_new_name_title))
                } else {
                    // Title and subtitle are copied into a new category, and only the title goes
                    // through the check above, so an empty subtitle is saved as is.
                    var newCategory: AeroCategory = des.copy()
                    newCategory.title = (binding.titleInput as TextInputEditText).text.toString()
                    newCategory.subTitle = (binding.subtitleInput as TextInputEditText).text.toString()
                    val SPLASH_FLAG: Int = MainActivity.SPLASH_FLAG
                    val mainViewModel: MainViewModel = host.getMainViewModel()
                    mainViewModel.viewModelScope.launch(
                        block = CategoryQueryContinuation(mainViewModel, newCategory, null)
                    )
                    dialog.dismiss()
                }
            }
            // Starts document creation from a file action dialog, with no validation or dismiss in
            // this branch; payload is the activity, subject the dialog and dialog the list panel
            // binding.
            3 -> {
                val host: MainActivity = payload as MainActivity
                val fileActionDialog: FileActionDialog = subject as FileActionDialog
                val binding: ListPanelBinding = dialog as ListPanelBinding
                // this.host is needed because the local host shadows the field; the coroutine is
                // tied to the activity's lifecycleScope rather than a ViewModel.
                host.lifecycleScope.launch(
                    block = CreateDocumentAction(
                        this.host as kotlin.jvm.internal.Ref.ObjectRef<*>,
                        fileActionDialog,
                        binding,
                        host,
                        null
                    )
                )
            }
            // Renames on the search screen in place and runs DocumentSaver inside a coroutine
            // started in viewModelScope.
            4 -> {
                val binding: ComponentHolder = payload as ComponentHolder
                val host: SearchActivity = host as SearchActivity
                val document: AeroDocument = subject as AeroDocument
                val dialog: h.G_2 = dialog as h.j_2
                if ((binding.secondary as TextInputEditText).text.toString().length == 0) {
                    (binding.tertiary as TextInputLayout).setError(host.getString(R.string.invalid_new_name_title))
                } else {
                    document.title = (binding.secondary as TextInputEditText).text.toString()
                    document.syncStatus = 3
                    val defaultLayoutMode: Int = SearchActivity.defaultLayoutMode
                    val viewModel: SearchViewModel = host.viewModel
                    viewModel.viewModelScope.launch(
                        block = { DocumentSaver(viewModel, document).run() }
                    )
                    dialog.dismiss()
                }
            }
            // Here payload is the list of sizes and subject and dialog carry the id and path
            // strings given to the share listener.
            5 -> {
                val initialValue: Int = TemplateShareActivity.initialValue
                val host: TemplateShareActivity = host as TemplateShareActivity
                val scaleList: List<ItemSize> = payload as List<ItemSize>
                val id: String = subject as String
                val path: String = dialog as String
                // Titles keep the order of scaleList, so a chosen index maps back to the same
                // ItemSize; with three sizes, picking index 1 refers to the second entry.
                val sizeTitles: MutableList<String> = mutableListOf<String>()
                scaleList.forEach { scale ->
                    sizeTitles.add(scale.title)
                }
                val titleArray: Array<String> = sizeTitles.toTypedArray()
                var builder: p3.b_2 = p3.b_2(host)
                (builder.b as h.g_2).d = host.getString(R.string.options_title)
                // host.selectedIndex marks the item checked when the picker opens, and
                // ShareDialogClickListener gets the full list to resolve the choice.
                builder.q(
                    titleArray as Array<CharSequence>,
                    host.selectedIndex,
                    ShareDialogClickListener(host, scaleList, id, path)
                )
                builder.f().show()
            }
            // Renames a tag from a TagWithDocuments, using a copy of its tag; unlike the document
            // branches, no syncStatus is set, and a different error string is shown.
            6 -> {
                val binding: ComponentHolder = payload as ComponentHolder
                val host: ManageTagsActivity = host as ManageTagsActivity
                val documentWithTags: TagWithDocuments = subject as TagWithDocuments
                val dialog: h.G_2 = dialog as h.j_2
                if ((binding.secondary as TextInputEditText).text.toString().length == 0) {
                    (binding.tertiary as TextInputLayout).setError(host.getString(R.string.invalidInputError))
                } else {
                    var newTag: AeroTag = documentWithTags.tag.copy();
                    newTag.title = (binding.secondary as TextInputEditText).text.toString()
                    val initialValue: Int = ManageTagsActivity.initialValue
                    val viewModel: TagViewModel = host.viewModel
                    viewModel.viewModelScope.launch(
                        block = CollectSecondPageLambda(newTag, null, viewModel)
                    )
                    dialog.dismiss()
                }
            } else -> {
                val binding: ComponentHolder = payload as ComponentHolder
                val host: TagDocumentsActivity = host as TagDocumentsActivity
                val document: AeroDocument = subject as AeroDocument
                val dialog: h.G_2 = dialog as h.j_2
                if ((binding.secondary as TextInputEditText).text.toString().length == 0) {
                    (binding.tertiary as TextInputLayout).setError(host.getString(R.string.invalid_new_name_title))
                } else {
                    document.title = (binding.secondary as TextInputEditText).text.toString()
                    document.syncStatus = 3
                    val initialValue: Int = TagDocumentsActivity.initialValue
                    host.viewModel.updateDocument(document)
                    dialog.dismiss()
                }
            }
        }
    }
}
