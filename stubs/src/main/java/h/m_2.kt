// Stands in for androidx.appcompat.app.AppCompatActivity (obfuscated name): j = setSupportActionBar, h = getSupportActionBar, g() is getDelegate,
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

    /** getSupportActionBar, as a Bar */
    fun h(): Bar? = supportActionBar?.let { Bar(it) }

    /** The support action bar: G is setDisplayHomeAsUpEnabled, M and N setTitle. */
    class Bar(@JvmField val bar: androidx.appcompat.app.ActionBar) {
        fun G(showHomeAsUp: Boolean) = bar.setDisplayHomeAsUpEnabled(showHomeAsUp)

        fun M(resId: Int) = bar.setTitle(resId)

        fun N(title: CharSequence?) = bar.setTitle(title)
    }
    /** getSupportActionBar */
    fun h(): a.a_2? = supportActionBar?.let { a.a_2(it) }
}
