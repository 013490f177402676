// Stands in for androidx.viewpager.widget.PagerAdapter (obfuscated name): a(fragment) is
// destroyItem, b() finishUpdate, d(container) startUpdate. Pages come from getCount/instantiateItem,
// which a subclass overrides (none by default).
package D1

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter

abstract class a_2 : PagerAdapter() {

    abstract fun a(fragment: Fragment)

    abstract fun b()

    abstract fun d(container: ViewGroup)

    override fun getCount(): Int = 0

    override fun isViewFromObject(view: View, obj: Any): Boolean = (obj as? Fragment)?.view === view

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = a(obj as Fragment)

    override fun finishUpdate(container: ViewGroup) = b()

    override fun startUpdate(container: ViewGroup) = d(container)
}
