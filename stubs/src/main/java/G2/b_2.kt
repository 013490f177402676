// Stands in for Glide's CustomTarget (obfuscated name): a() is onResourceReady.
package G2

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

abstract class b_2 : CustomTarget<Any>() {

    abstract fun a(resource: Any, transition: H2.d_2?)

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) = a(resource, null)

    override fun onLoadCleared(placeholder: Drawable?) = h(placeholder)

    /** onLoadCleared */
    open fun h(placeholder: Drawable?) {}
}
