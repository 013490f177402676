package app.autoscan.ui

import app.model.MediaScanTask
import tech.cybevel.ixdavan.ui.autoscan.GalleryScanActivity

/**
 * Takes the gallery scan screen's live results: kind 0 the found media, kind 1 the running scan
 * task (or null), kind 2 the albums (categories) offered for the import.
 */
class GalleryScanConsumer(private val activity: GalleryScanActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val media = (value as List<*>?).orEmpty()
                activity.mediaScanAdapter.itemList = ArrayList<Any>(media.filterNotNull())
                activity.mediaScanAdapter.notifyDataSetChanged()
                activity.binding.setScannedCount(media.size)
                activity.firstLoad = false
            }
            1 -> {
                activity.scanState = value as MediaScanTask?
                activity.binding.setScanState(activity.scanState)
            }
            else -> activity.mediaItems = ArrayList<Any?>((value as List<*>?).orEmpty())
        }
    }
}
