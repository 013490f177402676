package shape

import android.graphics.Outline
import android.graphics.Path

/** Outline paths below API 30, where only a convex path is taken. */
object OutlineCompat {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun setPath(outline: Outline, path: Path?) {
        outline.setConvexPath(path!!)
    }
}
