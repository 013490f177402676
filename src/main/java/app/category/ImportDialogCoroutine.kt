/*
 * Builds and shows the category picker used for an import. After the IO fetch, the code resumes on
 * the caller's dispatcher to build views. The list's CategoryListener and the
 * ImportConfirmListener share one Ref.ObjectRef: the listener is handed the holder, and the
 * confirm click reads it.
 */
package app.category

import app.adapter.CategoryListAdapter
import app.adapter2.CategoryListener
import app.dialog.FileActionDialog
import app.model.AeroCategory
import app.ui.binding.InputListBindingBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import tech.cybevel.ixdavan.ui.main.MainActivity

// Loads the categories off the main thread, then shows the import dialog
suspend fun showImportDialog(activity: MainActivity, title: String?, docId: Int?, uid: String?){

        val allCategory =
        withContext(Dispatchers.IO){
            activity.mainViewModel.getAllCategories()
        }

        val resultHolder = Ref.ObjectRef<AeroCategory?>()
        val binding = InputListBindingBase.inflate(activity.layoutInflater, null, false)
        val dialog = FileActionDialog(activity).apply {
            setContentView(binding.root)
        }
        val adapter = CategoryListAdapter(allCategory, CategoryListener(18, resultHolder, binding))
        binding.list.adapter = adapter
        binding.searchInput.setText(title)
        // The holder was just created and is still empty, so the initial checked state passed here
        // is always false.
        binding.setChecked(resultHolder.element != null)
        binding.button.setOnClickListener(ImportConfirmListener(resultHolder, dialog, docId, uid, binding, activity))
        dialog.show()
    }
