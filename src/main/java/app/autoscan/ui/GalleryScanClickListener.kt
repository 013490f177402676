/*
 * Handles clicks on the gallery scan screen through an action code fixed at construction. Code 0
 * goes back, and 1 cancels the running scan work and removes its folder. Any other value builds
 * the import picker: it inflates a DualListBindingBase into an i3.e_2 instance and feeds that live
 * image rows from mediaDao. It stops observing when the instance is dismissed. After
 * loadScanResults completes, it hands the binding, the instance and a shared selection holder to a
 * kind-0 ConfirmClickHandler.
 */
package app.autoscan.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.category.ObserverRemovalListener
import app.adapter.CategoryListAdapter
import app.category.ImageSelectionListener
import app.adapter.MultiTypeAdapter2
import app.ui.binding.DualListBindingBase
import app.util.UndoRedoStacks
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.ui.autoscan.GalleryScanActivity
import java.util.UUID
import kotlin.jvm.internal.Ref

class GalleryScanClickListener(private val activity: GalleryScanActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity1 = activity
                activity1.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                val activity = activity
                // Nothing happens when scanState is null. The stored uuid text must parse as a
                // UUID, or fromString throws before the status changes.
                activity.scanState?.let { id ->
                    WorkManager.getInstance(activity.applicationContext)
                        .cancelWorkById(UUID.fromString(id.uuid))

                    // The status is set to -1 on this in-memory object before
                    // FolderRemoveCoroutine receives it.
                    id.status = -1

                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch {
                        FolderRemoveCoroutine(viewModel, id).invoke()
                    }
                }
            }

            else -> {
                val galleryScanActivity = activity
                // A single holder is passed both to the category list's UndoRedoStacks listener
                // and to ConfirmClickHandler, so both refer to the same element.
                val selection = Ref.ObjectRef<Any?>()
                val binding = DualListBindingBase.inflate(galleryScanActivity.layoutInflater)

                val dialog = i3.e_2(galleryScanActivity)
                dialog.setContentView(binding.root)

                val importImageAdapter = MultiTypeAdapter2(ImageSelectionListener(galleryScanActivity, 2))

                val importListObserver = ImportListObserver(importImageAdapter, dialog, 0)
                // The activity is the lifecycle owner; every emission goes to ImportListObserver,
                // which also dismisses the instance when the list is empty.
                galleryScanActivity.viewModel.mediaDao.getImages().observe(galleryScanActivity, importListObserver)

                // Stop observing once the dialog is closed
                dialog.setOnDismissListener(
                    ObserverRemovalListener(
                        categoryDialog = galleryScanActivity,
                        captureJob = importListObserver,
                        mainViewModel = 2
                    )
                )

                val importImageDialog = binding.categoryList
                val importImageDialog1 = binding.importList
                val importImageDialog2 = CategoryListAdapter(
                    items = galleryScanActivity.mediaItems as List<app.model.AeroCategory>,
                    listener = UndoRedoStacks(14, selection, binding)
                )

                importImageDialog.setAdapter(importImageDialog2)
                importImageDialog1.setAdapter(importImageAdapter)

                // This runs once while building the picker, when selection.element is still null,
                // so it passes false.
                binding.setChecked(selection.element != null)

                val viewModel = galleryScanActivity.viewModel
                // invokeOnCompletion fires when the job ends, whether it finished, failed or was
                // cancelled.
                viewModel.viewModelScope.launch {
                    loadScanResults(viewModel)
                }.invokeOnCompletion(
                    ConfirmClickHandler(galleryScanActivity, binding, dialog, selection, 0)
                )
            }
        }
    }
}
