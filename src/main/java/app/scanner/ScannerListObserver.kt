/*
 * Observes lists for the scanner screen: mode 0 takes captured images and any other mode takes
 * categories. For images it sets gallery visibility and pushes a diff-based update to cropAdapter.
 * When the item count has changed, it renumbers and saves items whose stored position no longer
 * matches, then keeps a copy in cropRatios. Categories are only copied into pendingItems.
 */
package app.scanner

import androidx.lifecycle.viewModelScope

import app.adapter.ListDiffCallback
import app.model.CapturedImage
import app.model.AeroCategory

import j1.n_2

import kotlinx.coroutines.launch

import tech.cybevel.ixdavan.ui.scanner.ScannerActivity

class ScannerListObserver(val activity: ScannerActivity, val mode: Int) :
    (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        with(activity) {
            when (mode) {
                0 -> {
                    val documents = value as List<CapturedImage>?
                    with(binding) {
                        when (documents) {
                            // A null list is handled like an empty one, so the gallery is shown.
                            null -> {
                                setGalleryVisible(true)
                            }
                            else -> with(documents) {
                                setGalleryVisible(isEmpty())
                                activity.cropAdapter.apply {
                                    val newItems = ArrayList(documents)
                                    // The diff is computed while the adapter still holds its old
                                    // list; only then is itemList swapped and the result applied
                                    // through b.
                                    val diffResult = n_2.e(ListDiffCallback(this, newItems, 3))
                                    itemList = newItems
                                    diffResult.b(this)
                                }
                                // cropRatios still holds the previous list, because it is replaced
                                // only below, so a same-size change such as a reorder skips
                                // renumbering. Example: stored positions 0, 2, 3 after a delete
                                // become 0, 1, 2, and the last two items are saved.
                                if (cropRatios.size != size) {
                                    // Persist items whose stored position no longer matches their index
                                    val modifiedDocuments = arrayListOf<CapturedImage>()
                                    for (index in 0 until size) {
                                        if (get(index).position != index) {
                                            val modifiedDocument =
                                                get(index).also {
                                                    // ArrayList copies are shallow, so the adapter's
                                                    // list sees the new position too.
                                                    it.position = index
                                                }
                                            modifiedDocuments.add(modifiedDocument)
                                        }
                                    }
                                    val viewModel = viewModel as ScannerViewModel
                                    with(viewModel) {
                                        viewModelScope.launch {
                                            loadScannerItems(modifiedDocuments)
                                        }
                                    }
                                }
                                cropRatios = ArrayList(documents)
                            }
                        }
                        documents.apply {
                            binding.I()
                        }
                    }
                }
                else -> {
                    val documents = value as List<AeroCategory>?
                    documents?.let {
                        // A null category list leaves pendingItems unchanged.
                        pendingItems = ArrayList(it)
                    }
                }
            }
        }
        return Unit
    }
}
