// Stands in for NavigationMenuPresenter.NavigationMenuTextItem (obfuscated name and fields; private
// in the served library): a is the menu item, b whether it needs an empty icon to line up with
// items of its group that have one.
package v3

import androidx.appcompat.view.menu.MenuItemImpl

class n_2(@JvmField val a: MenuItemImpl) : l_2 {
    @JvmField
    var b: Boolean = false
}
