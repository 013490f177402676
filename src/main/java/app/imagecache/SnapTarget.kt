package app.imagecache

/**
 * A screen that a snapping strip reports to: the adapter position the strip settled on. The
 * strips' ImageLoadListener callbacks (CallStatus 23, AccessibilityAction 29) hand it on here.
 */
fun interface SnapTarget {
    fun onSnapPosition(position: Int)
}
