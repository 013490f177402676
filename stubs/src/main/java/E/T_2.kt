// Stands in for CameraX's MutableOptionsBundle (obfuscated name and members): e makes an empty one,
// m inserts an option with a priority.
package E

import androidx.camera.core.impl.MutableOptionsBundle

class T_2(@JvmField val bundle: MutableOptionsBundle) : W_2(bundle) {
    fun m(option: c_2, priority: A_2, value: Any?) = bundle.insertOption(option, priority, value)

    companion object {
        @JvmStatic
        fun e(): T_2 = T_2(MutableOptionsBundle.create())
    }
}
