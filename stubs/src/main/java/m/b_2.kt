// Stands in for androidx.appcompat.view.ActionMode (obfuscated name): it hands on to the served
// action mode; a() is finish, n() setTitle, g() invalidate.
package m

import androidx.appcompat.view.ActionMode

class b_2(@JvmField val mode: ActionMode) {
    fun a() = mode.finish()

    fun n(title: CharSequence?) {
        mode.title = title
    }

    fun g() = mode.invalidate()
}
