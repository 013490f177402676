// Stands in for a CameraX option matcher (obfuscated name): kind 0 copies each option it is shown
// from source into the mutable bundle held in target's `value` field.
package B

import androidx.camera.core.impl.Config

class f_2(private val kind: Int, private val target: Any, private val source: E.B_2) : Config.OptionMatcher {
    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        @Suppress("UNCHECKED_CAST")
        val key = option as E.c_2
        if (kind == 0) {
            val bundle = target.javaClass.getField("value").get(target) as E.T_2
            bundle.m(key, source.R(key)!!, source.K(key))
        }
        return true
    }
}
