// Stands in for Gson's JsonElement (obfuscated name; the code's own copy of Gson): it hands on to
// the served Gson's element. f() is getAsJsonObject, e() getAsJsonArray.
package p4

import com.google.gson.JsonElement

open class o_2(@JvmField val real: JsonElement) {

    fun f(): r_2 = r_2(real.asJsonObject)

    fun e(): o_2 = o_2(real.asJsonArray)

    override fun toString(): String = real.toString()

    override fun equals(other: Any?): Boolean = other is o_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    companion object {
        @JvmStatic
        fun wrap(element: JsonElement): o_2 = when {
            element.isJsonObject -> r_2(element.asJsonObject)
            element.isJsonPrimitive -> s_2(element.asJsonPrimitive)
            else -> o_2(element)
        }
    }
}
