package app.adapter2

/**
 * A screen's item-action callback: kind says which screen target is and which of its actions runs
 * (22 the gallery scan's media list, 29 the filter strip, 5 the view helper's type ids).
 * As the filter strip's snap listener (29), the position the strip settles on goes to the
 * screen (FilterActivity), which loads that filter.
 */
class AccessibilityAction(@JvmField val target: Any, @JvmField val kind: Int) : app.imagecache.ImageLoadListener {
    override fun onProgress(progress: Int) {
        if (kind == 29) {
            (target as app.imagecache.SnapTarget).onSnapPosition(progress)
        }
    }

    override fun onStart() {}

    override fun onFinish() {}
}
