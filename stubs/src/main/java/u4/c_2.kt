// Stands in for Gson's ReflectionHelper (obfuscated name): b describes a constructor.
package u4

import com.google.gson.internal.reflect.ReflectionHelper
import java.lang.reflect.Constructor

object c_2 {
    @JvmStatic
    fun b(constructor: Constructor<*>): String = ReflectionHelper.constructorToString(constructor)
}
