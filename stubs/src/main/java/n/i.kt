// Stands in for androidx.appcompat.view.menu.MenuBuilder.Callback (obfuscated name): j is
// onMenuItemSelected, y onMenuModeChange.
package n

import android.view.MenuItem

interface i {
    fun j(menu: k_2?, item: MenuItem?): Boolean

    fun y(menu: k_2?)
}
