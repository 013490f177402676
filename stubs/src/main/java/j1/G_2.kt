// Stands in for androidx.recyclerview.widget.ViewBoundsCheck.Callback (obfuscated name and members):
// t the child at an index, l/q the parent's start and end, f/v a child's start and end.
package j1

import android.view.View

interface G_2 {
    fun t(index: Int): View

    fun l(): Int

    fun q(): Int

    fun f(view: View): Int

    fun v(view: View): Int
}
