// Stands in for androidx.appcompat.app.AppCompatActivity (obfuscated name): j = setSupportActionBar, h = getSupportActionBar (as a.a_2), g() is getDelegate,
// whose o() starts a support action mode (m.b_2).
package h

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode

open class m_2 : AppCompatActivity() {

    fun g(): Delegate = Delegate(this)

    class Delegate(private val activity: AppCompatActivity) {
        /** startSupportActionMode */
        fun o(callback: ActionMode.Callback): m.b_2? = activity.startSupportActionMode(callback)?.let { m.b_2(it) }
    }

    /** setSupportActionBar */
    fun j(toolbar: androidx.appcompat.widget.Toolbar?) = setSupportActionBar(toolbar)

    /** getSupportActionBar */
    fun h(): a.a_2? = supportActionBar?.let { a.a_2(it) }
}
