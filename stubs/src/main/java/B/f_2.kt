// Stands in for an outside libraries' shared callback class (obfuscated name) whose kind picks the
// behaviour. Kind 0: a CameraX option matcher that copies each option it is shown from source (b)
// into the mutable bundle held in a's `value` field. Kind 4: an image-available listener that tells
// the listener b of the reader a (a wrapping reader) instead of the reader that fired. Kind 10:
// the resolver of the camera provider's initialisation (a the provider, b the CameraX instance):
// once the provider's last shutdown (c) is done, it completes with b.
package B

import androidx.camera.core.impl.Config
import androidx.concurrent.futures.CallbackToFutureAdapter

class f_2(@JvmField val kind: Int, @JvmField val a: Any, @JvmField val b: Any) : Config.OptionMatcher, E.L_2,
    CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val provider = a as androidx.camera.lifecycle.c_2
        provider.c.addListener({ completer.set(b) }, C.d_2.r())
        return "ProcessCameraProvider-initializeCameraX"
    }

    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        @Suppress("UNCHECKED_CAST")
        val key = option as E.c_2
        if (kind == 0) {
            val bundle = a.javaClass.getField("value").get(a) as E.T_2
            val source = b as E.B_2
            bundle.m(key, source.R(key)!!, source.K(key))
        }
        return true
    }

    override fun a(reader: E.M_2) {
        (b as E.L_2).a(a as E.M_2)
    }
}
