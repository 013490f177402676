package app.crop

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.navigation.NavigationView
import java.util.WeakHashMap

/*
 * NavigationView's members under the names GlobalLayoutDispatcher reads. The served class keeps
 * them private (tmpLocation, presenter), so they are read from its fields; k0 and l0 are its
 * top and bottom inset scrim flags.
 */

private fun Any.privateField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).let {
        it.isAccessible = true
        it.get(this)
    }

/** The scratch array getLocationOnScreen fills: x at 0, y at 1. */
val NavigationView.h0: IntArray
    get() = privateField(NavigationView::class.java, "tmpLocation") as IntArray

val NavigationView.k0: Boolean
    get() = isTopInsetScrimEnabled

val NavigationView.l0: Boolean
    get() = isBottomInsetScrimEnabled

private val presenters = WeakHashMap<NavigationView, v3.r_2>()

/** The view's menu presenter: its menu view, header layout, default top padding and status-bar flag. */
val NavigationView.e0: v3.r_2
    get() = presenters.getOrPut(this) {
        val presenter = privateField(NavigationView::class.java, "presenter")!!
        val presenterClass = presenter.javaClass
        v3.r_2().also {
            it.a = presenter.privateField(presenterClass, "menuView") as View
            it.b = presenter.privateField(presenterClass, "headerLayout") as LinearLayout
            it.s0 = presenter.privateField(presenterClass, "paddingTopDefault") as Int
            it.q0 = presenter.privateField(presenterClass, "isBehindStatusBar") as Boolean
        }
    }
