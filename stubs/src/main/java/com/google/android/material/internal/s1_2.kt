// Stands in for the obfuscated package s1 where the app's copy of Chip's checked-change handling finds
// Material's CheckableGroup (s1.a_2, imported as s1 there, since the project's s1 package holds the
// SQLite stand-ins). a_2 hands on to the served group: a = checkInternal, e = uncheckInternal,
// b = selectionRequired, d = onCheckedStateChanged.
package com.google.android.material.internal

object s1_2 {
    class a_2(private val group: CheckableGroup<*>) {
        val b: Boolean
            get() = group.isSelectionRequired

        fun a(checkable: MaterialCheckable<*>): Boolean =
            call("checkInternal", arrayOf(MaterialCheckable::class.java), checkable) as Boolean

        fun e(checkable: MaterialCheckable<*>, selectionRequired: Boolean): Boolean =
            call("uncheckInternal", arrayOf(MaterialCheckable::class.java, Boolean::class.javaPrimitiveType!!),
                checkable, selectionRequired) as Boolean

        fun d() {
            call("onCheckedStateChanged", arrayOf())
        }

        private fun call(name: String, types: Array<Class<*>>, vararg args: Any?): Any? =
            CheckableGroup::class.java.getDeclaredMethod(name, *types).let {
                it.isAccessible = true
                it.invoke(group, *args)
            }
    }
}
