// Stands in for CameraX's ReadableConfig default methods (obfuscated name): each hands the call on
// to the config that the readable config gives.
package B1

import E.A_2
import E.c_2
import E.n_2

object b_2 {
    @JvmStatic
    fun a(config: n_2, option: c_2): Boolean = config.i().j(option)

    @JvmStatic
    fun b(config: n_2, matcher: B.f_2) = config.i().k(matcher)

    @JvmStatic
    fun f(config: n_2, option: c_2): A_2? = config.i().R(option)

    @JvmStatic
    fun g(config: n_2, option: c_2): Set<*> = config.i().w(option)

    @JvmStatic
    fun k(config: n_2): Set<*> = config.i().p()

    @JvmStatic
    fun m(config: n_2, option: c_2?): Any? = config.i().K(option)

    @JvmStatic
    fun n(config: n_2, option: c_2?, valueIfMissing: Any?): Any? = config.i().o(option, valueIfMissing)

    @JvmStatic
    fun o(config: n_2, option: c_2?, priority: A_2?): Any? = config.i().Q(option, priority)
}
