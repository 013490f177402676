package viewsupport

import android.view.View
import java.util.WeakHashMap

/** View helpers (androidx ViewCompat's role); registry keeps per-view animators without holding the views. */
object ViewSupport {
    @JvmField
    val registry = WeakHashMap<View, Any?>()
}
