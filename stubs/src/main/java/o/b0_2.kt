// Stands in for androidx.appcompat.widget.MenuItemHoverListener (obfuscated name and members): p is
// onItemHoverEnter, c onItemHoverExit.
package o

import android.annotation.SuppressLint
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.MenuItemHoverListener

@SuppressLint("RestrictedApi")
interface b0_2 : MenuItemHoverListener {
    fun c(menu: n.k_2?, item: MenuItem?)

    fun p(menu: n.k_2?, item: n.m_2?)

    /**
     * A menu that is not an n.k_2 reaches c and p as null.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) = c(menu as? n.k_2, item)

    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) = p(menu as? n.k_2, item as? MenuItemImpl)
}
