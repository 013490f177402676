// Stands in for Chip's private listener fields under the names the app's copy of its checked-change
// handling reads: f0_3 is onCheckedChangeListenerInternal (the checkable group's listener, as the
// v2.a_2 stand-in, null when the chip is in no group), e0 is onCheckedChangeListener (the user's).
package com.google.android.material.chip

import android.widget.CompoundButton
import com.google.android.material.internal.CheckableGroup
import com.google.android.material.internal.s1_2

private fun Any.privateField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).let {
        it.isAccessible = true
        it.get(this)
    }

val Chip.f0_3: v2.a_2?
    get() {
        val listener = privateField(Chip::class.java, "onCheckedChangeListenerInternal") ?: return null
        val group = listener.privateField(listener.javaClass, "this$0") as CheckableGroup<*>
        return v2.a_2(s1_2.a_2(group))
    }

val Chip.e0: CompoundButton.OnCheckedChangeListener?
    get() = privateField(Chip::class.java, "onCheckedChangeListener") as CompoundButton.OnCheckedChangeListener?
