// Stands in for appcompat's CascadingMenuPopup (package-private; obfuscated name and members) as its
// hover listener reads it: X the handler that posts submenu hover work, Z the menus shown, one
// d_2 per cascade level, outermost first.
package n

import android.os.Handler
import android.os.Looper

class e_2 {
    @JvmField
    val X = Handler(Looper.getMainLooper())

    @JvmField
    val Z = ArrayList<d_2>()
}
