/*
 * Builds and shows a category-picking dialog. Categories are loaded off the main thread, then a
 * list panel binding is inflated into a FileActionDialog. The primary list gets an adapter whose
 * observer watches the document DAO's live data, and the secondary list shows the categories. One
 * Ref.ObjectRef holds the selected category and is passed both to the category adapter's helper
 * and to the action button's listener, so both see the same current selection.
 */
package app.category

import app.adapter.CategoryListAdapter
import app.adapter.MultiTypeAdapter2
import app.autoscan.ui.ImportListObserver
import dialog.FileActionDialog
import app.document.actions.DialogClickListener
import app.model.AeroCategory
import app.ui.binding.ListPanelBinding
import undo.UndoRedoStacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import tech.cybevel.ixdavan.ui.main.MainActivity

internal suspend fun categorySheetTask(mainActivity: MainActivity) {
    val categories = withContext(Dispatchers.IO) {
        // loadCategoriesTask returns Any, and this unchecked cast assumes the view model yields a
        // list of categories.
        loadCategoriesTask(mainActivity) as List<AeroCategory>
    }

    // The holder starts with a null element, so nothing is selected when the dialog opens.
    val selectedCategory: Ref.ObjectRef<AeroCategory> = Ref.ObjectRef()

    val binding = ListPanelBinding.inflate(
        mainActivity.layoutInflater
    )

    val dialog = FileActionDialog(mainActivity).apply {
        setContentView(binding.root)
    }

    val autoScanImageListAdapter = MultiTypeAdapter2(
        ImageSelectionListener(mainActivity, 1)
    )

    val importListObserver = ImportListObserver(
        autoScanImageListAdapter, dialog, 2
    )

    with(mainActivity.mainViewModel) {
        // The activity is the lifecycle owner, so LiveData delivers updates to the observer only
        // while the activity is at least started.
        documentDao.getLiveData().observe(
            mainActivity, importListObserver
        )
    }

    // The dismiss listener gets the same observer instance that was registered above.
    dialog.setOnDismissListener(
        ObserverRemovalListener(
            mainActivity,
            importListObserver,
            1
        )
    )

    val categoryListAdapter = CategoryListAdapter(
        categories, UndoRedoStacks(
            18, selectedCategory, binding
        )
    ).also { binding.secondaryList.adapter = it }

    with(binding) {
        primaryList.adapter = autoScanImageListAdapter
        // Reflects the initial selection, which is always false here because the holder was just
        // created empty.
        setSelected(selectedCategory.element != null)
        actionButton.setOnClickListener(
            DialogClickListener(
                mainActivity,
                selectedCategory,
                dialog,
                binding,
                3
            )
        )
    }

    // The dialog is shown only after every adapter and listener is attached.
    dialog.show()
}
