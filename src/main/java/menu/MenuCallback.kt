package menu

import android.view.MenuItem

/** Hears a menu's item selections and its closing. */
interface MenuCallback {

    fun onNavigationItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean

    fun onMenuClosed(menu: MenuModel)
}
