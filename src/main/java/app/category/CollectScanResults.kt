/*
 * Turns a list of imported URIs into new pages and starts saving them. Each URI is converted on
 * the IO dispatcher through CaptureFileImportJob and wrapped in an uncropped CapturedImage. The
 * pages are then handed to fetchListTask, and ConfirmClickHandler is attached to run afterwards.
 */
package app.category

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.imagecache.CaptureFileImportJob
import app.model.CapturedImage
import app.autoscan.ui.ConfirmClickHandler
import app.ui.binding.DualListBindingBase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.main.MainActivity

suspend fun collectScanResults(activity: MainActivity, importedFiles: ArrayList<Uri>, dialogBinding: DualListBindingBase, dialog: i3.e_2, selectedCategory: Ref.ObjectRef<Any?>) {
    val nativeLoader = activity.getMainViewModel()
    // Positions start at the current document count so new pages follow existing ones; for
    // example, a count of 4 with three files gives positions 4, 5 and 6.
    var sortOrder = nativeLoader.documentDao.getCount()
    val pathList = ArrayList<CapturedImage>()
    for (imageUri in importedFiles) {
        val storageDir = activity.applicationContext
        val cachedPath = withContext(Dispatchers.IO) { CaptureFileImportJob(storageDir, imageUri) }
        val page = CapturedImage()
        page.isCropped = false
        page.position = sortOrder
        page.pathOriginal = cachedPath
        pathList.add(page)
        val mainEntryTable = 1
        sortOrder += mainEntryTable
    }
    val vm2 = activity.getMainViewModel()
    // This is launched in viewModelScope rather than the caller's scope, so it is not a child of
    // the calling coroutine and is not cancelled with it.
    val containerDeferred = vm2.viewModelScope.launch { fetchListTask(vm2, pathList) }
    // The handler runs when the job ends, whether it completed normally, failed or was cancelled.
    containerDeferred.invokeOnCompletion(ConfirmClickHandler(dialogBinding, dialog, selectedCategory, activity))
}
