// Stands in for kotlinx.coroutines.flow.MutableStateFlow (obfuscated name); r6.d0_2.b makes one.
package r6

import kotlinx.coroutines.flow.MutableStateFlow

interface m0 : MutableStateFlow<Any?> {
    /** setValue */
    fun j(value: Any?) {
        this.value = value
    }
}
