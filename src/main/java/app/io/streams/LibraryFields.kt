package app.io.streams

import androidx.core.app.SharedElementCallback
import androidx.customview.widget.ViewDragHelper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFields
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.SwipeDismissFields

// The package-private library members DeferredAction reads, under the names it gives them.

/** SwipeDismissBehavior's drag helper. */
val SwipeDismissBehavior<*>.a: ViewDragHelper? get() = SwipeDismissFields.a(this)

/** SwipeDismissBehavior's dismiss listener. */
val SwipeDismissBehavior<*>.b: SwipeDismissBehavior.OnDismissListener? get() = SwipeDismissFields.b(this)

/** The fragment's enter shared-element callback. */
fun Fragment.getEnterTransitionCallback(): SharedElementCallback? = FragmentFields.getEnterTransitionCallback(this)
