/*
 * Handles a click on a row of one of four adapters, picked by kind. Kind 0 scrolls a FilterAdapter
 * list to the clicked filter. Kind 1 toggles a ScannedMedia selection capped at 10, kind 2 toggles
 * or returns a FileItem from PhotoAdapter, and any other kind does the same for an Image from
 * ImagePickerAdapter. The selection branches share one pattern. A second click removes the item
 * and renumbers the rest, and adding checks a limit. The result either goes to the host activity's
 * view model (multi-select) or finishes the host with a one-item result (single).
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ui.FileDeselectedPayload
import app.gallery.ui.FileSelectedPayload
import app.gallery.ui.PhotoAdapter
import app.filepicker.model.FileItem
import app.imagepicker.ImagePickerAdapter
import app.imagepicker.ItemDeselectedPayload
import app.imagepicker.ItemSelectedPayload
import utils.AeroUtils
import app.util.AppUtils
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.db.entity.ScannedMedia
import tech.cybevel.ixdavan.ui.autoscan.GalleryScanActivity
import tech.cybevel.filepicker.ui.filepicker.FilePickerActivity
import tech.cybevel.imagepicker.model.Image
import tech.cybevel.imagepicker.ui.imagepicker.ImagePickerActivity

class SelectionClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val item: Any,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // FilterAdapter: scroll the clicked filter into place
                val fa = adapter as FilterAdapter
                val holder = item as RecyclerView.ViewHolder
                val filter = fa.filters[holder.adapterPosition] as ToolbarItem
                val st = fa.pageState
                val lm = st.layoutManager
                // Returns without scrolling if the row at position isn't laid out.
                val child = lm.findViewByPosition(position) ?: return
                val coords = st.helper.calculate(lm, child)
                // Scrolls by the distances st.helper.calculate returns for that child, with one
                // added to the horizontal part.
                st.owner.binding.list.smoothScrollBy(coords[0] + 1, coords[1])
            }
            1 -> {
                // ScannedMediaAdapter selection
                val sma = adapter as ScannedMediaAdapter
                val media = item as ScannedMedia
                val sel = sma.selectedItems
                val idx = AeroUtils.indexOfImage(media, sel)
                if (idx != -1) {
                    sel.removeAt(idx)
                    sma.notifyItemChanged(position, ItemDeselectedPayload())
                    // Every still-selected page is re-notified because its index may have shifted:
                    // removing A from [A, B, C] moves B from 1 to 0 and C from 2 to 1.
                    AeroUtils.mapToIndices(sel, sma.itemList)
                        .forEach { sma.notifyItemChanged(it, ItemSelectedPayload()) }
                } else {
                    // With 10 already selected, the click is ignored and the count isn't
                    // refreshed.
                    if (sel.size >= 10) return
                    sel.add(media)
                    sma.notifyItemChanged(position, ItemSelectedPayload())
                }
                (sma.listener.target as GalleryScanActivity).binding.setSelectedCount(sel.size)
            }
            2 -> {
                // PhotoAdapter selection
                val pa = adapter as PhotoAdapter
                val file = item as FileItem
                val cfg = pa.viewState
                // Without multiSelect no selection list is kept; the click returns that one file
                // as the result.
                if (cfg.multiSelect) {
                    val sel = pa.selectedFiles
                    // Files are matched by uri, not by object, so any item with the same uri
                    // counts as selected.
                    val idx = sel.indexOfFirst { it.uri == file.uri }
                    if (idx != -1) {
                        sel.removeAt(idx)
                        pa.notifyItemChanged(position, FileDeselectedPayload())
                        val all = pa.fileItems
                        // For each remaining selection, this finds its first index in fileItems.
                        // Selections missing from fileItems are skipped.
                        val toUpdate = mutableListOf<Int>()
                        for (s in sel) {
                            for (j in all.indices) {
                                if (all[j].uri == s.uri) {
                                    toUpdate.add(j)
                                    break
                                }
                            }
                        }
                        toUpdate.forEach { pa.notifyItemChanged(it, FileSelectedPayload()) }
                    } else {
                        if (sel.size >= cfg.maxSelection) {
                            // A configured limitMessage takes priority; otherwise the resource
                            // string is formatted with maxSelection.
                            val msg = cfg.limitMessage ?: String.format(
                                pa.context.resources.getString(R.string.msg_max_selection_limit),
                                cfg.maxSelection
                            )
                            // One Toast is cached in AeroUtils.toast and reused. Cancelling it and
                            // replacing its text means repeated clicks at the limit show the
                            // newest message instead of queueing toasts. It is built on the
                            // application context.
                            if (AeroUtils.toast == null) {
                                AeroUtils.toast = Toast.makeText(pa.context.applicationContext, msg, Toast.LENGTH_SHORT)
                            } else {
                                AeroUtils.toast?.cancel()
                                AeroUtils.toast?.setText(msg)
                            }
                            AeroUtils.toast?.show()
                            return
                        }
                        sel.add(file)
                        pa.notifyItemChanged(position, FileSelectedPayload())
                    }
                    (pa.callbacks as FilePickerActivity).viewModel.selected().value = sel
                } else {
                    val fa = pa.callbacks as FilePickerActivity
                    val single = arrayListOf(file)
                    // The single file goes back under the "FilePickerImages" extra before the
                    // picker finishes.
                    fa.setResult(
                        Activity.RESULT_OK,
                        Intent().putParcelableArrayListExtra("FilePickerImages", single)
                    )
                    fa.finish()
                }
            }
            else -> {
                // ImagePickerAdapter selection
                val ia = adapter as ImagePickerAdapter
                val image = item as Image
                val cfg = ia.config
                if (cfg.isMultipleMode) {
                    val sel = ia.selectedImages
                    // Images are matched by uri, as in the file branch.
                    val idx = sel.indexOfFirst { it.uri == image.uri }
                    if (idx != -1) {
                        sel.removeAt(idx)
                        ia.notifyItemChanged(position, ItemDeselectedPayload())
                        val all = ia.images
                        val toUpdate = mutableListOf<Int>()
                        // Only images still selected are re-notified, at their first matching
                        // index in images, so their displayed index is recomputed.
                        for (s in sel) {
                            for (j in all.indices) {
                                if (all[j].uri == s.uri) {
                                    toUpdate.add(j)
                                    break
                                }
                            }
                        }
                        toUpdate.forEach { ia.notifyItemChanged(it, ItemSelectedPayload()) }
                    } else {
                        // The limit here is cfg.maxSize; a configured limitMessage again takes
                        // priority over the formatted resource string.
                        if (sel.size >= cfg.maxSize) {
                            val msg = cfg.limitMessage
                                ?: String.format(
                                    ia.context.resources.getString(R.string.msg_max_selection_limit),
                                    cfg.maxSize
                                )
                            // This branch caches its toast in AppUtils.toast, separate from the
                            // file picker's AeroUtils.toast.
                            if (AppUtils.toast == null) {
                                AppUtils.toast = Toast.makeText(ia.context.applicationContext, msg, Toast.LENGTH_SHORT)
                            } else {
                                AppUtils.toast?.cancel()
                                AppUtils.toast?.setText(msg)
                            }
                            AppUtils.toast?.show()
                            return
                        }
                        sel.add(image)
                        ia.notifyItemChanged(position, ItemSelectedPayload())
                    }
                    (ia.router as ImagePickerActivity).viewModel.selectedImages.value = sel
                } else {
                    val ipa = ia.router as ImagePickerActivity
                    val single = arrayListOf(image)
                    // The single image goes back under the "ImagePickerImages" extra before the
                    // picker finishes.
                    ipa.setResult(
                        Activity.RESULT_OK,
                        Intent().putParcelableArrayListExtra("ImagePickerImages", single)
                    )
                    ipa.finish()
                }
            }
        }
    }
}
