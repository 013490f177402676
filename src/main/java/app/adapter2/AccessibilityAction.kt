package app.adapter2

/**
 * A screen's item-action callback: kind says which screen target is and which of its actions runs
 * (22 the gallery scan's media list, 29 the filter strip, 5 the view helper's type ids).
 * As the filter strip's snap listener (29), the filter the strip settles on is loaded.
 */
class AccessibilityAction(@JvmField val target: Any, @JvmField val kind: Int) : app.imagecache.ImageLoadListener {
    override fun onProgress(progress: Int) {
        if (kind == 29) {
            val activity = target as tech.cybevel.ixdavan.ui.edit.FilterActivity
            val page = tech.cybevel.ixdavan.ui.edit.FilterActivity.createPageStates()[progress]
            activity.pageState = page
            tech.cybevel.ixdavan.ui.edit.FilterActivity.loadImage(activity, page, progress)
        }
    }

    override fun onStart() {}

    override fun onFinish() {}
}
