// Stands in for a drawer layout's close action (obfuscated name): d closes the drawer of the view
// and says whether it did.
package t0

import android.view.View

interface r_2 {
    fun d(view: View?): Boolean
}
