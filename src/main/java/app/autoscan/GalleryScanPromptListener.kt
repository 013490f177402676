package app.autoscan

/** The gallery scan prompt's choices. */
interface GalleryScanPromptListener {
    fun requestStoragePermission()

    fun scheduleMediaScan()

    fun requestGalleryAccess()

    fun doNothing()
}
