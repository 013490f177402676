// Stands in for androidx.appcompat.view.menu.MenuItemImpl (obfuscated name and members) and the
// MenuBuilder members its callers use: b the group id, e the title, g setExclusiveCheckable, h0 the
// submenu (read once hasSubMenu() is true); on a menu, f its items and l() its visible items.
@file:SuppressLint("RestrictedApi")

package n

import android.annotation.SuppressLint
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl

typealias m_2 = MenuItemImpl

val MenuItemImpl.b: Int get() = groupId

val MenuItemImpl.e: CharSequence? get() = title

fun MenuItemImpl.g(exclusive: Boolean) = setExclusiveCheckable(exclusive)

val MenuItemImpl.h0: MenuBuilder get() = subMenu as MenuBuilder

val MenuBuilder.f: List<MenuItem> get() = List(size()) { getItem(it) }

fun MenuBuilder.l(): ArrayList<MenuItemImpl> = visibleItems
