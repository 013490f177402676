// Stands in for an obfuscated merged Runnable (F5.a_2); kind 6 is the submenu hover work that
// appcompat's CascadingMenuPopup posts when an item is hovered: the next level's menu (if any)
// closes at once, then the hovered item opens its submenu when it is enabled and has one.
package F5

import android.annotation.SuppressLint
import android.view.MenuItem

@SuppressLint("RestrictedApi")
class a_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: MenuItem?,
    @JvmField val d: n.k_2?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        val next = b as n.d_2?
        if (next != null) {
            next.b.close(false)
        }
        val item = c
        if (item != null && item.isEnabled && item.hasSubMenu()) {
            d?.performItemAction(item, 4)
        }
    }
}
