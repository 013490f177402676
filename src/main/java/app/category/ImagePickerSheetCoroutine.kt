/*
 * Builds a bottom sheet listing imported images beside categories and keeps the image list in step
 * with the view model's image cache while the sheet is open. Colors are fetched off the main
 * thread first. Then the binding, dialog and adapters are wired. The scan job starts last, and its
 * completion callback receives the binding, dialog and shared selection.
 */
package app.category

import app.adapter.CategoryListAdapter
import app.adapter.MultiTypeAdapter2
import app.callbacks.CategorySelectionCallback
import app.model.CapturedImage
import app.model.storage.ColorItem
import app.ui.binding.DualListBindingBase
import app.ui.dialog.SheetDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.main.MainActivity

/**
 * Shows the gallery images in a dialog together with the category list.
 */
suspend fun ImagePickerSheetCoroutine(activity: MainActivity, capturedImages: ArrayList<android.net.Uri>?) {
    // awaitActivityState runs on the IO dispatcher, and its result feeds the category adapter.
    val colors = withContext(Dispatchers.IO) { awaitActivityState(activity) }

    val layoutInflater = activity.layoutInflater
    val selectedColor = Ref.ObjectRef<Any?>()
    val binding = androidx.databinding.e_2.L(layoutInflater, R.layout.bottom_sheet_dialog_import_images, null, false, null) as DualListBindingBase
    val bottomSheetDialog = SheetDialog(activity)
    bottomSheetDialog.setContentView(binding.c)
    val imageSelectionListener = ImageSelectionListener(activity, 0)
    val multiTypeAdapter2 = MultiTypeAdapter2(imageSelectionListener)
    val imageSelectionCoroutine = ImageSelectionCoroutine(multiTypeAdapter2, bottomSheetDialog, 1)
    val mainViewModel = activity.getMainViewModel()
    val androidImagecache = mainViewModel.imageCache
    // The observer follows the activity lifecycle; the dismiss listener gets the same observer
    // instance, so it can be detached when the sheet closes.
    androidImagecache.getLiveData().observe(activity, imageSelectionCoroutine)
    bottomSheetDialog.setOnDismissListener(
        ObserverRemovalListener(activity, imageSelectionCoroutine, 0)
    )
    // selectedColor is shared, because the category callback and the scan-completion callback both
    // receive the same reference.
    val categorySelectionCallback = CategorySelectionCallback(17, selectedColor, binding)
    val categoryListAdapter = CategoryListAdapter(colors, categorySelectionCallback)
    binding.categoryList.setAdapter(categoryListAdapter)
    binding.importList.setAdapter(multiTypeAdapter2)
    binding.setChecked(selectedColor.element != null)
    val scanJob = activity.getMainViewModel().launchScan()
    val scanCompletionCallback = ScanCompletionCallback(capturedImages, activity, binding, bottomSheetDialog, selectedColor)
    // invokeOnCompletion runs the callback whether the scan finishes normally, fails or is
    // cancelled.
    scanJob.invokeOnCompletion(scanCompletionCallback)
}
