package shape

import android.graphics.Outline
import android.graphics.Path
import androidx.annotation.RequiresApi

/** Outline paths on API 30 and above, where any path may be set. */
@RequiresApi(30)
object OutlineApi30 {

    @JvmStatic
    fun setPath(outline: Outline, path: Path?) {
        outline.setPath(path!!)
    }
}
