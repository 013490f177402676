/*
 * Imports the media items selected in the gallery scan adapter, then clears that selection. Items
 * that Q5.l_2.Q accepts are copied into the cache on the IO dispatcher and saved as uncropped
 * CapturedImage rows at consecutive positions. The others are removed through ItemRemoveCoroutine.
 * Saves and removals are launched in the view model scope, so scan returns without waiting for
 * them.
 */
package app.autoscan.ui

import app.model.CapturedImage
import app.imagecache.CopyCaptureToCacheJob
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.ui.autoscan.GalleryScanActivity
import app.model.ItemDeselectedPayload

class ScanMediaCoroutine(private val activity: GalleryScanActivity) {

    suspend fun scan() {
        // Positions start at nextPosition, and only accepted items consume one. For example, with
        // nextPosition 5 and three accepted items, they get 5, 6 and 7.
        var initialPosition = activity.viewModel.mediaDao.nextPosition().toInt()

        for (selectedItem in activity.mediaScanAdapter.selectedItems) {
            val uri = Uri.parse(selectedItem.uri)

            if (Q5.l_2.Q(activity, uri)) {
                val applicationContext = activity.applicationContext
                // The copy job's result may be null, and it is stored as pathOriginal as it is.
                val localPathOriginal = withContext(Dispatchers.IO) {
                    (CopyCaptureToCacheJob(
                        selectedItem,
                        applicationContext, null
                    ) as suspend (kotlinx.coroutines.CoroutineScope) -> Any?).invoke(this) as String?
                }

                val entity = CapturedImage().apply {
                    this.isCropped = false
                    this.position = initialPosition
                    this.pathOriginal = localPathOriginal
                }
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch {
                    ImageSaveCoroutine(viewModel, entity).invoke()
                }
                initialPosition++
            } else {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch {
                    ItemRemoveCoroutine(viewModel, selectedItem).invoke()
                }
            }
        }

        // Clear UI selection after processing
        val selected = activity.mediaScanAdapter.selectedItems
        // Indices are taken from the selection before clear() empties it; each one is then redrawn
        // with an ItemDeselectedPayload as a partial update.
        val indices = Q5.l_2.v(selected, activity.mediaScanAdapter.itemList)
        selected.clear()
        indices.forEach {
            activity.mediaScanAdapter.notifyItemChanged((it as Number).toInt(), ItemDeselectedPayload())
        }
        // Resets the shown selection count to match the now empty selection.
        activity.binding.setSelectedCount(0)
    }
}
