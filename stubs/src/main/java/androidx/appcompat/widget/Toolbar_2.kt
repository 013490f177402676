// Stands in for androidx.appcompat.widget.Toolbar where the app's copy of its menu callbacks reads
// it: K0 is the package-private menu builder callback (as the n.i stand-in, null when unset), a_3.p0
// the menu view (null when none; i() whether its overflow menu shows), C0 the menu host helper (b its
// menu providers).
@file:SuppressLint("RestrictedApi")

package androidx.appcompat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import java.util.concurrent.CopyOnWriteArrayList

open class Toolbar_2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Toolbar(context, attrs) {

    val K0: n.i?
        get() {
            val callback = mMenuBuilderCallback ?: return null
            return object : n.i {
                override fun j(menu: n.k_2?, item: MenuItem?): Boolean = callback.onMenuItemSelected(menu!!, item!!)

                override fun y(menu: n.k_2?) = callback.onMenuModeChange(menu!!)
            }
        }

    val a_3: MenuViewHolder get() = MenuViewHolder(mMenuView?.let { MenuViewState(it) })

    val C0: HostHelper get() = HostHelper(mMenuHostHelper)

    class MenuViewHolder(@JvmField val p0: MenuViewState?)

    class MenuViewState(private val menuView: ActionMenuView) {
        fun i(): Boolean = menuView.isOverflowMenuShowing
    }

    class HostHelper(helper: MenuHostHelper) {
        @JvmField
        val b: CopyOnWriteArrayList<MenuProvider> = MenuHostHelper::class.java.getDeclaredField("mMenuProviders")
            .apply { isAccessible = true }
            .get(helper) as CopyOnWriteArrayList<MenuProvider>
    }
}
