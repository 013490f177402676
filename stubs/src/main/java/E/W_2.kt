// Stands in for CameraX's OptionsBundle (obfuscated name and members), handing on to the served
// Config it wraps: c is the empty bundle, d copies a bundle.
package E

import androidx.camera.core.impl.Config
import androidx.camera.core.impl.OptionsBundle

open class W_2(@JvmField val config: Config) : B_2 {
    override fun j(`object`: c_2): Boolean = config.containsOption(`object`)

    override fun K(`object`: c_2?): Any? = config.retrieveOption(`object`!!)

    override fun o(`object`: c_2?, object1: Any?): Any? = config.retrieveOption(`object`!!, object1)

    override fun Q(`object`: c_2?, object1: A_2?): Any? = config.retrieveOptionWithPriority(`object`!!, object1!!)

    override fun R(`object`: c_2): A_2? = config.getOptionPriority(`object`)

    override fun k(`object`: B.f_2) = config.findOptions("", `object`)

    override fun p(): Set<*> = config.listOptions()

    override fun w(`object`: c_2): Set<*> = config.getPriorities(`object`)

    companion object {
        @JvmField
        val c = W_2(OptionsBundle.emptyBundle())

        @JvmStatic
        fun d(source: Any?): W_2 = W_2(OptionsBundle.from((source as? W_2)?.config ?: OptionsBundle.emptyBundle()))
    }
}
