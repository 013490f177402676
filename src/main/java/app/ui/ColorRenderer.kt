package app.ui

import androidx.recyclerview.widget.GridLayoutManager

/** Base of the grids' span lookups; [cacheIndices] turns on the span index cache. */
abstract class ColorRenderer(val kind: Int, cacheIndices: Boolean) : GridLayoutManager.SpanSizeLookup() {
    init {
        isSpanIndexCacheEnabled = cacheIndices
    }
}
